/*
 * Turns Android layout resource ids and view tags into binding objects for 26 layouts. A static
 * SparseIntArray maps each R.layout id to a private ordinal from 1 to 26. getDataBinder uses that
 * ordinal to pick a switch case, checks that the root view's tag equals the expected
 * "layout/<name>_0" string, and builds the matching binding implementation. getLayoutId goes the
 * other way, from a tag string to the R.layout id, through a HashMap in a nested holder class.
 * convertBrIdToString reads a small table of variable names by number. Every table is filled once
 * in a static initializer and only read after that.
 */
package com.zenvotia.tenant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvotia.tenant.databinding.ActivityMessageDetailBindingImpl;
import com.zenvotia.tenant.databinding.ActivityServiceDetailBindingImpl;
import com.zenvotia.tenant.databinding.AdapterCityLayout2BindingImpl;
import com.zenvotia.tenant.databinding.AdapterCityTitleLayout2BindingImpl;
import com.zenvotia.tenant.databinding.AdapterDoorLockBindingImpl;
import com.zenvotia.tenant.databinding.AdapterEvaluationLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterHouseListLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMessageDetailListBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMessageListBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMeterDetailLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMeterLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMoreConditionLayout2BindingImpl;
import com.zenvotia.tenant.databinding.AdapterMoreConditionLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMoreConditionTitleLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMyContractDetailLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMyContractDetailTitleLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMyContractLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMyReservationLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterMyServiceLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterPaymentMethodLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterRechargeLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterRechargeRecordHeaderViewLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterRechargeRecordLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterServiceDateLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterServiceDetailImgLayoutBindingImpl;
import com.zenvotia.tenant.databinding.AdapterWaterMeterLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinals start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * "layout not handled here". Each constant must stay unique and nonzero, or the switch and the >
   * 0 test in getDataBinder would pick the wrong case or skip a known layout.
   */
  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYSERVICEDETAIL = 2;

  private static final int LAYOUT_ADAPTERCITYLAYOUT2 = 3;

  private static final int LAYOUT_ADAPTERCITYTITLELAYOUT2 = 4;

  private static final int LAYOUT_ADAPTERDOORLOCK = 5;

  private static final int LAYOUT_ADAPTEREVALUATIONLAYOUT = 6;

  private static final int LAYOUT_ADAPTERHOUSELISTLAYOUT = 7;

  private static final int LAYOUT_ADAPTERMESSAGEDETAILLIST = 8;

  private static final int LAYOUT_ADAPTERMESSAGELIST = 9;

  private static final int LAYOUT_ADAPTERMETERDETAILLAYOUT = 10;

  private static final int LAYOUT_ADAPTERMETERLAYOUT = 11;

  /**
   * LAYOUT_ADAPTERMORECONDITIONLAYOUT (12) and LAYOUT_ADAPTERMORECONDITIONLAYOUT2 (13) name two
   * separate layouts, and each has its own table entry, tag string and binding class.
   */
  private static final int LAYOUT_ADAPTERMORECONDITIONLAYOUT = 12;

  private static final int LAYOUT_ADAPTERMORECONDITIONLAYOUT2 = 13;

  private static final int LAYOUT_ADAPTERMORECONDITIONTITLELAYOUT = 14;

  private static final int LAYOUT_ADAPTERMYCONTRACTDETAILLAYOUT = 15;

  private static final int LAYOUT_ADAPTERMYCONTRACTDETAILTITLELAYOUT = 16;

  private static final int LAYOUT_ADAPTERMYCONTRACTLAYOUT = 17;

  private static final int LAYOUT_ADAPTERMYRESERVATIONLAYOUT = 18;

  private static final int LAYOUT_ADAPTERMYSERVICELAYOUT = 19;

  private static final int LAYOUT_ADAPTERPAYMENTMETHODLAYOUT = 20;

  private static final int LAYOUT_ADAPTERRECHARGELAYOUT = 21;

  private static final int LAYOUT_ADAPTERRECHARGERECORDHEADERVIEWLAYOUT = 22;

  private static final int LAYOUT_ADAPTERRECHARGERECORDLAYOUT = 23;

  private static final int LAYOUT_ADAPTERSERVICEDATELAYOUT = 24;

  private static final int LAYOUT_ADAPTERSERVICEDETAILIMGLAYOUT = 25;

  /**
   * The highest ordinal, 26, equals the initial capacity given to both lookup tables. Adding a
   * layout means adding a constant, a put in each table and a switch case, and the three must
   * agree.
   */
  private static final int LAYOUT_ADAPTERWATERMETERLAYOUT = 26;

  /**
   * Keyed by the R.layout id with the ordinal as the value. The 26 is only a starting size, not a
   * limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Runs once when the class is loaded, before any getDataBinder call can read the table. A
    // layout id missing here makes getDataBinder return null, even if the switch has a case for
    // its ordinal.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.activity_service_detail, LAYOUT_ACTIVITYSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_city_layout2, LAYOUT_ADAPTERCITYLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_city_title_layout2, LAYOUT_ADAPTERCITYTITLELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_door_lock, LAYOUT_ADAPTERDOORLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_evaluation_layout, LAYOUT_ADAPTEREVALUATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_house_list_layout, LAYOUT_ADAPTERHOUSELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_message_detail_list, LAYOUT_ADAPTERMESSAGEDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_message_list, LAYOUT_ADAPTERMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_meter_detail_layout, LAYOUT_ADAPTERMETERDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_meter_layout, LAYOUT_ADAPTERMETERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_more_condition_layout, LAYOUT_ADAPTERMORECONDITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_more_condition_layout2, LAYOUT_ADAPTERMORECONDITIONLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_more_condition_title_layout, LAYOUT_ADAPTERMORECONDITIONTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_my_contract_detail_layout, LAYOUT_ADAPTERMYCONTRACTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_my_contract_detail_title_layout, LAYOUT_ADAPTERMYCONTRACTDETAILTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_my_contract_layout, LAYOUT_ADAPTERMYCONTRACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_my_reservation_layout, LAYOUT_ADAPTERMYRESERVATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_my_service_layout, LAYOUT_ADAPTERMYSERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_payment_method_layout, LAYOUT_ADAPTERPAYMENTMETHODLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_recharge_layout, LAYOUT_ADAPTERRECHARGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_recharge_record_header_view_layout, LAYOUT_ADAPTERRECHARGERECORDHEADERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_recharge_record_layout, LAYOUT_ADAPTERRECHARGERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_service_date_layout, LAYOUT_ADAPTERSERVICEDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_service_detail_img_layout, LAYOUT_ADAPTERSERVICEDETAILIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvotia.tenant.R.layout.adapter_water_meter_layout, LAYOUT_ADAPTERWATERMETERLAYOUT);
  }

  /**
   * Looks up layoutId, and if it is known, requires the view's tag to match that layout exactly.
   * For example, R.layout.adapter_door_lock gives ordinal 5, the LAYOUT_ADAPTERDOORLOCK case runs,
   * and a tag of "layout/adapter_door_lock_0" yields a new AdapterDoorLockBindingImpl. A tag of
   * "layout/adapter_door_lock_1" throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id never put in the static block this yields 0. The > 0 test then skips the tag check
    // and the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled, so views from other layouts
      // never need a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag is an error here, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each ordinal from 1 to 26 has a case, and each case either returns a new binding or
      // throws. Control reaches the final return only for ids absent from
      // INTERNAL_LAYOUT_ID_LOOKUP.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          // equals is called on the string literal, so a tag that is not a String compares unequal
          // and leads to the IllegalArgumentException rather than a cast error.
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          // The message names the layout and includes the tag actually received, to show which of
          // the two failed to match.
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEDETAIL: {
          if ("layout/activity_service_detail_0".equals(tag)) {
            return new ActivityServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCITYLAYOUT2: {
          if ("layout/adapter_city_layout2_0".equals(tag)) {
            return new AdapterCityLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_city_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCITYTITLELAYOUT2: {
          if ("layout/adapter_city_title_layout2_0".equals(tag)) {
            return new AdapterCityTitleLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_city_title_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOORLOCK: {
          if ("layout/adapter_door_lock_0".equals(tag)) {
            return new AdapterDoorLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_door_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREVALUATIONLAYOUT: {
          if ("layout/adapter_evaluation_layout_0".equals(tag)) {
            return new AdapterEvaluationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_evaluation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOUSELISTLAYOUT: {
          if ("layout/adapter_house_list_layout_0".equals(tag)) {
            return new AdapterHouseListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_house_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMESSAGEDETAILLIST: {
          if ("layout/adapter_message_detail_list_0".equals(tag)) {
            return new AdapterMessageDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_message_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMESSAGELIST: {
          if ("layout/adapter_message_list_0".equals(tag)) {
            return new AdapterMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMETERDETAILLAYOUT: {
          if ("layout/adapter_meter_detail_layout_0".equals(tag)) {
            return new AdapterMeterDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meter_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMETERLAYOUT: {
          if ("layout/adapter_meter_layout_0".equals(tag)) {
            return new AdapterMeterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_meter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMORECONDITIONLAYOUT: {
          if ("layout/adapter_more_condition_layout_0".equals(tag)) {
            return new AdapterMoreConditionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_more_condition_layout is invalid. Received: " + tag);
        }
        // This case and the LAYOUT_ADAPTERMORECONDITIONLAYOUT case differ only by the "2" in the
        // tag. The full string must match, so a view inflated from one layout is never bound with
        // the other's class.
        case  LAYOUT_ADAPTERMORECONDITIONLAYOUT2: {
          if ("layout/adapter_more_condition_layout2_0".equals(tag)) {
            return new AdapterMoreConditionLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_more_condition_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMORECONDITIONTITLELAYOUT: {
          if ("layout/adapter_more_condition_title_layout_0".equals(tag)) {
            return new AdapterMoreConditionTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_more_condition_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYCONTRACTDETAILLAYOUT: {
          if ("layout/adapter_my_contract_detail_layout_0".equals(tag)) {
            return new AdapterMyContractDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_contract_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYCONTRACTDETAILTITLELAYOUT: {
          if ("layout/adapter_my_contract_detail_title_layout_0".equals(tag)) {
            return new AdapterMyContractDetailTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_contract_detail_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYCONTRACTLAYOUT: {
          if ("layout/adapter_my_contract_layout_0".equals(tag)) {
            return new AdapterMyContractLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_contract_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYRESERVATIONLAYOUT: {
          if ("layout/adapter_my_reservation_layout_0".equals(tag)) {
            return new AdapterMyReservationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_reservation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYSERVICELAYOUT: {
          if ("layout/adapter_my_service_layout_0".equals(tag)) {
            return new AdapterMyServiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_service_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAYMENTMETHODLAYOUT: {
          if ("layout/adapter_payment_method_layout_0".equals(tag)) {
            return new AdapterPaymentMethodLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_payment_method_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECHARGELAYOUT: {
          if ("layout/adapter_recharge_layout_0".equals(tag)) {
            return new AdapterRechargeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recharge_layout is invalid. Received: " + tag);
        }
        // The longest tag in the table. It must match the InnerLayoutIdLookup key character for
        // character, or getLayoutId and getDataBinder would disagree about this layout.
        case  LAYOUT_ADAPTERRECHARGERECORDHEADERVIEWLAYOUT: {
          if ("layout/adapter_recharge_record_header_view_layout_0".equals(tag)) {
            return new AdapterRechargeRecordHeaderViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recharge_record_header_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECHARGERECORDLAYOUT: {
          if ("layout/adapter_recharge_record_layout_0".equals(tag)) {
            return new AdapterRechargeRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recharge_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSERVICEDATELAYOUT: {
          if ("layout/adapter_service_date_layout_0".equals(tag)) {
            return new AdapterServiceDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_service_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSERVICEDETAILIMGLAYOUT: {
          if ("layout/adapter_service_detail_img_layout_0".equals(tag)) {
            return new AdapterServiceDetailImgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_service_detail_img_layout is invalid. Received: " + tag);
        }
        // The last case, ordinal 26. A new layout added after it needs its own case here, or its
        // known ordinal matches nothing and the method returns null after the tag check.
        case  LAYOUT_ADAPTERWATERMETERLAYOUT: {
          if ("layout/adapter_water_meter_layout_0".equals(tag)) {
            return new AdapterWaterMeterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_water_meter_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case for a
    // known ordinal returns or throws.
    return null;
  }

  /**
   * The multi-view form returns null for a null or empty array before any lookup. For a known
   * layout it reads only the first view's tag and throws if that tag is null. Its switch has no
   * cases, so any tagged first view then falls through to return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. The tags of later array elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag such as "layout/adapter_meter_layout_0" back to R.layout.adapter_meter_layout. A
   * string missing the "_0" suffix, or differing in any character, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag. The null test comes before unboxing, so no
    // NullPointerException occurs and 0 is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all", "bean" or "viewModel" for ids 0, 1 and 2. SparseArray.get gives null for any
   * other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the androidx base
   * adapters mapper. The capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when the class is first used, which happens
   * in convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to the name "_all". Ids 1 and 2 map to the two named variables below.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder. Each key here must equal the string literal
   * tested in the matching switch case, and each value must be the same R.layout id registered in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Like the outer static block, this runs once, on the first call to getLayoutId that reaches
      // the map lookup. After that the map is only read.
      sKeys.put("layout/activity_message_detail_0", com.zenvotia.tenant.R.layout.activity_message_detail);
      sKeys.put("layout/activity_service_detail_0", com.zenvotia.tenant.R.layout.activity_service_detail);
      sKeys.put("layout/adapter_city_layout2_0", com.zenvotia.tenant.R.layout.adapter_city_layout2);
      sKeys.put("layout/adapter_city_title_layout2_0", com.zenvotia.tenant.R.layout.adapter_city_title_layout2);
      sKeys.put("layout/adapter_door_lock_0", com.zenvotia.tenant.R.layout.adapter_door_lock);
      sKeys.put("layout/adapter_evaluation_layout_0", com.zenvotia.tenant.R.layout.adapter_evaluation_layout);
      sKeys.put("layout/adapter_house_list_layout_0", com.zenvotia.tenant.R.layout.adapter_house_list_layout);
      sKeys.put("layout/adapter_message_detail_list_0", com.zenvotia.tenant.R.layout.adapter_message_detail_list);
      sKeys.put("layout/adapter_message_list_0", com.zenvotia.tenant.R.layout.adapter_message_list);
      sKeys.put("layout/adapter_meter_detail_layout_0", com.zenvotia.tenant.R.layout.adapter_meter_detail_layout);
      sKeys.put("layout/adapter_meter_layout_0", com.zenvotia.tenant.R.layout.adapter_meter_layout);
      sKeys.put("layout/adapter_more_condition_layout_0", com.zenvotia.tenant.R.layout.adapter_more_condition_layout);
      sKeys.put("layout/adapter_more_condition_layout2_0", com.zenvotia.tenant.R.layout.adapter_more_condition_layout2);
      sKeys.put("layout/adapter_more_condition_title_layout_0", com.zenvotia.tenant.R.layout.adapter_more_condition_title_layout);
      sKeys.put("layout/adapter_my_contract_detail_layout_0", com.zenvotia.tenant.R.layout.adapter_my_contract_detail_layout);
      sKeys.put("layout/adapter_my_contract_detail_title_layout_0", com.zenvotia.tenant.R.layout.adapter_my_contract_detail_title_layout);
      sKeys.put("layout/adapter_my_contract_layout_0", com.zenvotia.tenant.R.layout.adapter_my_contract_layout);
      sKeys.put("layout/adapter_my_reservation_layout_0", com.zenvotia.tenant.R.layout.adapter_my_reservation_layout);
      sKeys.put("layout/adapter_my_service_layout_0", com.zenvotia.tenant.R.layout.adapter_my_service_layout);
      sKeys.put("layout/adapter_payment_method_layout_0", com.zenvotia.tenant.R.layout.adapter_payment_method_layout);
      sKeys.put("layout/adapter_recharge_layout_0", com.zenvotia.tenant.R.layout.adapter_recharge_layout);
      sKeys.put("layout/adapter_recharge_record_header_view_layout_0", com.zenvotia.tenant.R.layout.adapter_recharge_record_header_view_layout);
      sKeys.put("layout/adapter_recharge_record_layout_0", com.zenvotia.tenant.R.layout.adapter_recharge_record_layout);
      sKeys.put("layout/adapter_service_date_layout_0", com.zenvotia.tenant.R.layout.adapter_service_date_layout);
      sKeys.put("layout/adapter_service_detail_img_layout_0", com.zenvotia.tenant.R.layout.adapter_service_detail_img_layout);
      sKeys.put("layout/adapter_water_meter_layout_0", com.zenvotia.tenant.R.layout.adapter_water_meter_layout);
    }
  }
}
