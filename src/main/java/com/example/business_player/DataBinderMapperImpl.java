/*
 * Turns a layout resource id and an inflated root view into the binding object for one of this
 * module's four layouts, after checking the root view's tag against the expected layout tag. It
 * also converts a tag back to a layout id and a variable id back to its name, and lists the
 * mappers of the modules it depends on. A static table first translates layout ids to small local
 * numbers, and zero marks a layout this module does not own.
 */
package com.example.business_player;

import com.example.business_player.databinding.PlayerAudioListDialogBindingImpl;
import com.example.business_player.databinding.PlayerAudioListItemBindingImpl;
import com.example.business_player.databinding.PlayerAudioPlayerActivityBindingImpl;
import com.example.business_player.databinding.PlayerAudioPlayerLayoutBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the player module's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_PLAYERAUDIOLISTDIALOG = 1;

  private static final int LAYOUT_PLAYERAUDIOLISTITEM = 2;

  private static final int LAYOUT_PLAYERAUDIOPLAYERACTIVITY = 3;

  private static final int LAYOUT_PLAYERAUDIOPLAYERLAYOUT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_audio_list_dialog, LAYOUT_PLAYERAUDIOLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_audio_list_item, LAYOUT_PLAYERAUDIOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_audio_player_activity, LAYOUT_PLAYERAUDIOPLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_audio_player_layout, LAYOUT_PLAYERAUDIOPLAYERLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not in the table this yields 0 and the method falls through to null, leaving
    // that layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PLAYERAUDIOLISTDIALOG: {
          // The tag must name the same layout as the id, e.g. id player_audio_list_dialog with tag
          // "layout/player_audio_list_dialog_0"; a known id with any other tag throws instead of
          // returning null.
          if ("layout/player_audio_list_dialog_0".equals(tag)) {
            return new PlayerAudioListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_audio_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERAUDIOLISTITEM: {
          if ("layout/player_audio_list_item_0".equals(tag)) {
            return new PlayerAudioListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_audio_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERAUDIOPLAYERACTIVITY: {
          if ("layout/player_audio_player_activity_0".equals(tag)) {
            return new PlayerAudioPlayerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_audio_player_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERAUDIOPLAYERLAYOUT: {
          if ("layout/player_audio_player_layout_0".equals(tag)) {
            return new PlayerAudioPlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_audio_player_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant, for roots made of several views, returns null in every case and throws only
    // when a known layout's first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check: "layout/player_audio_list_item_0" gives
    // R.layout.player_audio_list_item, and a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from the seven-entry table give null, e.g. 2, which is adapter in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base module's mapper comes first, then the library's base adapters mapper; the list is
    // rebuilt on each call.
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Each number equals the BR constant of the same name, e.g. 10 is BR.dialog and 16 is BR.item.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(10, "dialog");
      sKeys.put(12, "fragment");
      sKeys.put(16, "item");
      sKeys.put(22, "presenter");
      sKeys.put(37, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so a tag changed in
     * one place must change in the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/player_audio_list_dialog_0", R.layout.player_audio_list_dialog);
      sKeys.put("layout/player_audio_list_item_0", R.layout.player_audio_list_item);
      sKeys.put("layout/player_audio_player_activity_0", R.layout.player_audio_player_activity);
      sKeys.put("layout/player_audio_player_layout_0", R.layout.player_audio_player_layout);
    }
  }
}
