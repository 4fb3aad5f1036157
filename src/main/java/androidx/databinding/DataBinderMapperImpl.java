package androidx.databinding;

/**
 * The app's merged mapper, the one DataBindingUtil asks: the app module's mapper and, through its
 * collectDependencies, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ai.zile.app.DataBinderMapperImpl());
  }
}
