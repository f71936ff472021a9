/*
 * Lists layout and binding-resource ids for data binding in this module, and both tables are empty
 * or nearly so: getDataBinder only checks a view tag and yields null, getLayoutId looks keys up in
 * LayoutIds, and convertBrIdToString reads BrNames. Working bindings come from the two library
 * mappers returned by collectDependencies.
 */
package tai.mengzhu.circle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Holds layout ids whose root view must carry a tag; it starts empty, so get returns 0 and the
    * tag check never fires as built.
    */
   public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The framework also consults these mappers, so bindings for the base adapters and the
      // list-adapter library are found through them.
      ArrayList<DataBinderMapper> result = new ArrayList<>(2);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.chad.library.DataBinderMapperImpl());
      return result;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
      if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
      // A null or empty array skips the check; otherwise only the first view's tag is tested.
      if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public int getLayoutId(String key) {
      if (key == null) {
         return 0;
      } else {
         Integer tmpVal = LayoutIds.layoutIds.get(key);
         return tmpVal == null ? 0 : tmpVal;
      }
   }

   @Override
   public String convertBrIdToString(int localId) {
      return BrNames.brNames.get(localId);
   }

   public static class BrNames {
      public static final SparseArray<String> brNames = new SparseArray<>(1);

      static {
         brNames.put(0, "_all");
      }
   }

   public static class LayoutIds {
      public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
   }
}
