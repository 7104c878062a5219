/*
 * Maps this module's two data-binding layouts to their generated binding classes for the Android
 * data binding runtime. LAYOUT_IDS turns a layout resource id into a local code that selects the
 * binding class. The nested holders turn a root tag back into a resource id and a BR id into a
 * name, and they are initialised only on first access. collectDependencies adds the base-adapters
 * mapper so that library's ids resolve too.
 */
package com.elvodex.middlemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvodex.middlemodule.databinding.LayoutH5CameraBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pp.binding.LayoutPermissionPrivacyDialogDataBindImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_H5_CAMERA = 1;

  private static final int LAYOUT_PERMISSION_PRIVACY_DIALOG = 2;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.layout_h5_camera, LAYOUT_H5_CAMERA);
    LAYOUT_IDS.put(R.layout.layout_permission_privacy_dialog, LAYOUT_PERMISSION_PRIVACY_DIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unmapped id, and the local codes start at 1, so a layout
    // from any other module falls through to null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_H5_CAMERA: {
          // The root view's tag must equal this exact string; any other non-null tag throws
          // instead of producing a binding.
          if ("layout/layout_h5_camera_0".equals(tag)) {
            return new LayoutH5CameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_h5_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSION_PRIVACY_DIALOG: {
          if ("layout/layout_permission_privacy_dialog_0".equals(tag)) {
            return new LayoutPermissionPrivacyDialogDataBindImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_permission_privacy_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even a recognised layout gets null from this
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    Integer tmpVal = InnerLayoutIdLookup.LAYOUT_ID_MAP.get(tag);
    // An unknown tag maps to 0, the same not-found value a null tag returns.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(3);

    static {
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(2);

    static {
      LAYOUT_ID_MAP.put("layout/layout_h5_camera_0", com.elvodex.middlemodule.R.layout.layout_h5_camera);
      LAYOUT_ID_MAP.put("layout/layout_permission_privacy_dialog_0", com.elvodex.middlemodule.R.layout.layout_permission_privacy_dialog);
    }
  }
}
