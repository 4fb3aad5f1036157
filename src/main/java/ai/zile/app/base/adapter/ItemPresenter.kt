package ai.zile.app.base.adapter

/**
 * An item click listener that takes items of any type, for a screen that is the presenter of
 * its list adapter.
 */
interface ItemPresenter : ItemClickListener<Any>
