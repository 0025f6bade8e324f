/*
 * Builds the typed binding for the root view of one of four fragment layouts, and answers the
 * runtime's reverse questions: which layout a tag string belongs to, and which variable name a BR
 * id stands for. getDataBinder maps the resource layout id to a local code, then checks the root's
 * tag against the expected "layout/<name>_0" string before it constructs the binding. The two
 * inner holder classes keep static tables that the JVM fills when each class is first used.
 */
package com.renmetix.fifaplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.fifaplayer.databinding.FragmentCompetitionStatisticsBindingImpl;
import com.renmetix.fifaplayer.databinding.FragmentFifaPlayerBindingImpl;
import com.renmetix.fifaplayer.databinding.FragmentTrackingDetailsBindingImpl;
import com.renmetix.fifaplayer.databinding.FragmentVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCOMPETITIONSTATISTICS = 1;

  private static final int LAYOUT_FRAGMENTFIFAPLAYER = 2;

  private static final int LAYOUT_FRAGMENTTRACKINGDETAILS = 3;

  private static final int LAYOUT_FRAGMENTVIDEO = 4;

  /**
   * Maps a resource layout id to a local code from 1 to 4. Codes start at 1 because
   * SparseIntArray.get returns 0 for an absent key, and the > 0 checks treat 0 as an unknown
   * layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_statistics, LAYOUT_FRAGMENTCOMPETITIONSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fifa_player, LAYOUT_FRAGMENTFIFAPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_details, LAYOUT_FRAGMENTTRACKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0. The switch is then skipped and the method returns
    // null, which tells the caller that this mapper does not handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMPETITIONSTATISTICS: {
          // Each case accepts only its own tag. A view with any other tag under this layout id
          // fails with IllegalArgumentException, and the message shows the tag that was received.
          if("layout/fragment_competition_statistics_0".equals(tag)) {
            return new FragmentCompetitionStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_competition_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIFAPLAYER: {
          if("layout/fragment_fifa_player_0".equals(tag)) {
            return new FragmentFifaPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fifa_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKINGDETAILS: {
          if("layout/fragment_tracking_details_0".equals(tag)) {
            return new FragmentTrackingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even for a known layout the method then falls
      // through and returns null, so no binding is built from a view array.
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
    // Reverses the tag strings. For example, "layout/fragment_video_0" gives
    // R.layout.fragment_video, and a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two registered ones.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Reports no other mappers, so this class answers every lookup alone.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8257536, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_competition_statistics_0", R.layout.fragment_competition_statistics);
      sKeys.put("layout/fragment_fifa_player_0", R.layout.fragment_fifa_player);
      sKeys.put("layout/fragment_tracking_details_0", R.layout.fragment_tracking_details);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
    }
  }
}
