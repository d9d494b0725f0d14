/*
 * Resolves data-binding objects for this module's layouts. A layout resource id is first
 * translated through a static SparseIntArray into a local number from 1 to 20. The root view's tag
 * is then checked against the expected "layout/<name>_0" string, and on a match the corresponding
 * binding class is constructed. Layout ids outside the table give null, so the data binding
 * library can try the mappers returned by collectDependencies. The table is filled once in a
 * static initializer and only read afterwards.
 */
package zalvilia.keyring_free;

import app.binding.ActivityMainBindingImpl;
import app.binding.BackupFormBinding;
import app.binding.BackupStatsBinding;
import app.binding.BackupStatsBinding2;
import app.binding.ConstrainedTextBindingImpl;
import app.binding.ConstrainedTextItemBindingImpl;
import app.binding.ContentMainBindingImpl;
import app.binding.ContentSearchBindingImpl;
import app.binding.DomainDetailBindingImpl;
import app.binding.FrameTextBinding;
import app.binding.ItemCaptionBinding;
import app.binding.ItemDetailBindingImpl;
import app.binding.ItemIconBinding;
import app.binding.ItemLabelBinding;
import app.binding.KeyListBindingImpl;
import app.binding.PasswordGeneratorBinding;
import app.binding.SingleLayoutBindingImpl;
import app.binding.StatsCardBinding;
import app.binding.TwoLayoutFormBinding;
import app.binding.TwoListBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not belonging to this module; the twenty constants must stay
   * distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_APPBARMAIN = 2;

  private static final int LAYOUT_BACKUPSTATS = 3;

  private static final int LAYOUT_CONTENTMAIN = 4;

  private static final int LAYOUT_FRAGMENTBACKUPANDRESTORE = 5;

  private static final int LAYOUT_FRAGMENTCREATEMASTERKEY = 6;

  private static final int LAYOUT_FRAGMENTCUSTOMBACKUP = 7;

  private static final int LAYOUT_FRAGMENTCUSTOMRESTORE = 8;

  private static final int LAYOUT_FRAGMENTDELETEITEM = 9;

  private static final int LAYOUT_FRAGMENTEDITITEM = 10;

  private static final int LAYOUT_FRAGMENTEDITMASTERKEY = 11;

  private static final int LAYOUT_FRAGMENTENTERMASTERKEY = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTMAKEPURCHASE = 14;

  private static final int LAYOUT_FRAGMENTPURCHASEDROPBOXSYNC = 15;

  private static final int LAYOUT_FRAGMENTPURCHASEGDRIVESYNC = 16;

  private static final int LAYOUT_FRAGMENTRATING = 17;

  private static final int LAYOUT_FRAGMENTSPREADSHEETEXPORT = 18;

  private static final int LAYOUT_LISTITEM = 19;

  private static final int LAYOUT_MULTIDATASETSERVICELISTITEM = 20;

  /**
   * Sized for the twenty entries added below; the keys are R.layout ids and the values are the
   * local numbers above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Adding a layout needs three edits kept in step: a new constant, a put here, and a case with
    // its tag string in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_stats, LAYOUT_BACKUPSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_backup_and_restore, LAYOUT_FRAGMENTBACKUPANDRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_master_key, LAYOUT_FRAGMENTCREATEMASTERKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_backup, LAYOUT_FRAGMENTCUSTOMBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_restore, LAYOUT_FRAGMENTCUSTOMRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_item, LAYOUT_FRAGMENTDELETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_item, LAYOUT_FRAGMENTEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_master_key, LAYOUT_FRAGMENTEDITMASTERKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_master_key, LAYOUT_FRAGMENTENTERMASTERKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_purchase, LAYOUT_FRAGMENTMAKEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_dropbox_sync, LAYOUT_FRAGMENTPURCHASEDROPBOXSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_gdrive_sync, LAYOUT_FRAGMENTPURCHASEGDRIVESYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spreadsheet_export, LAYOUT_FRAGMENTSPREADSHEETEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multidataset_service_list_item, LAYOUT_MULTIDATASETSERVICELISTITEM);
  }

  /**
   * Returns the base adapters mapper of the data binding library as the only dependency, so ids
   * not known here can still be resolved there.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // For example, R.layout.fragment_home maps to 13 and reaches the FRAGMENTHOME case, while a
    // layout from another module maps to 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding writes this tag onto the layout's root to name the layout variant, and it is
      // checked before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag means the view was not inflated from a data-binding layout, so there is
        // nothing to match against.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case follows the same pattern: an exact tag match constructs the binding class from
        // the view, and anything else throws IllegalArgumentException naming the layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view);
          }
          // The message includes the received tag, so a view carrying the wrong variant shows
          // which tag it had.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if("layout/app_bar_main_0".equals(tag)) {
            return new ContentSearchBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKUPSTATS: {
          if("layout/backup_stats_0".equals(tag)) {
            return new ItemDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for backup_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if(!"layout/content_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
          }
          // content_main is built here rather than in a view constructor; mapBindings collects one
          // view from the tree, and index 0 is the ConstraintLayout root passed to the binding.
          ConstraintLayout layout = (ConstraintLayout) ViewDataBinding.mapBindings(view, 1, null, null)[0];
          ContentMainBindingImpl contentMain = new ContentMainBindingImpl(null, view, layout);
          // Setting all bits marks every binding expression dirty, so the first rebind evaluates
          // them all.
          contentMain.mDirtyFlags = -1L;
          // Clearing the root tag removes the consumed layout marker, and storing the binding
          // under R.id.dataBinding lets later lookups on this view return the same object.
          contentMain.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, contentMain);
          // Requests the initial rebind so that the dirty flags set above are acted on.
          contentMain.invalidateAll();
          return contentMain;
        }
        case  LAYOUT_FRAGMENTBACKUPANDRESTORE: {
          if("layout/fragment_backup_and_restore_0".equals(tag)) {
            return new BackupStatsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup_and_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEMASTERKEY: {
          if("layout/fragment_create_master_key_0".equals(tag)) {
            return new BackupFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_master_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMBACKUP: {
          if("layout/fragment_custom_backup_0".equals(tag)) {
            return new ItemLabelBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMRESTORE: {
          if("layout/fragment_custom_restore_0".equals(tag)) {
            return new ItemCaptionBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEITEM: {
          if("layout/fragment_delete_item_0".equals(tag)) {
            return new StatsCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITITEM: {
          if("layout/fragment_edit_item_0".equals(tag)) {
            return new PasswordGeneratorBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMASTERKEY: {
          if("layout/fragment_edit_master_key_0".equals(tag)) {
            return new TwoLayoutFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_master_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERMASTERKEY: {
          if("layout/fragment_enter_master_key_0".equals(tag)) {
            return new BackupStatsBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_master_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new KeyListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEPURCHASE: {
          if("layout/fragment_make_purchase_0".equals(tag)) {
            return new TwoListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEDROPBOXSYNC: {
          if("layout/fragment_purchase_dropbox_sync_0".equals(tag)) {
            return new ConstrainedTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_dropbox_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEGDRIVESYNC: {
          if("layout/fragment_purchase_gdrive_sync_0".equals(tag)) {
            return new ConstrainedTextItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_gdrive_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATING: {
          if(!"layout/fragment_rating_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
          }
          Object viewsWithIds = SingleLayoutBindingImpl.idMap;
          // Two slots are mapped using the id table of SingleLayoutBindingImpl, and slot 0 holds
          // the LinearLayout root that the binding is constructed with.
          Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, SingleLayoutBindingImpl.idMap);
          TextView textView = (TextView) bindings[1];
          LinearLayout layout = (LinearLayout) bindings[0];
          SingleLayoutBindingImpl rating = new SingleLayoutBindingImpl(null, view, layout);
          // These are the same steps as for content_main: mark everything dirty, clear the root
          // tag, attach the binding to the view and request the first rebind.
          rating.dirtyFlags = -1L;
          rating.rootLayout.setTag(null);
          view.setTag(R.id.dataBinding, rating);
          rating.invalidateAll();
          return rating;
        }
        case  LAYOUT_FRAGMENTSPREADSHEETEXPORT: {
          if("layout/fragment_spreadsheet_export_0".equals(tag)) {
            return new FrameTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_spreadsheet_export is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEM: {
          if("layout/list_item_0".equals(tag)) {
            return new DomainDetailBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIDATASETSERVICELISTITEM: {
          if("layout/multidataset_service_list_item_0".equals(tag)) {
            return new ItemIconBinding(view);
          }
          throw new IllegalArgumentException("The tag for multidataset_service_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every known case either returns
    // or throws.
    return null;
  }

  /**
   * This array form serves layouts that produce several root views. None of this module's layouts
   * are handled by it, so after checking the first view's tag it returns null in every case.
   */
  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    // An empty array has no first view to inspect, so it returns null before the table lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws, matching the single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
