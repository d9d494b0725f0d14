/*
 * Each constructor records a kind number and puts its own objects into the untyped value, list and
 * extra fields, and each method casts those fields back to the types one constructor gave them. So
 * methods belong to a matching form: getViewModel and createViewModel to the ViewModelStore forms,
 * and getTagsForWorkSpec to the RoomDatabase form. createEncodingConfig goes with the encoding-set
 * form, hasActiveFragments with the Runnable form and setArrays with the size form. build expects
 * value and list as Longs and extra as a Set. On a non-matching form the casts fail.
 */
package app.store

import android.database.Cursor
import androidx.fragment.app.G_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import common.ApiClientBuilder
import contracts.Contract
import encoding.Encoding
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import room.DBUtil
import room.RoomDatabase
import room.RoomSQLiteQuery
import scheduling.ConfigValue
import app.common.AppContext as ApiHelper
import services.TransportContext
import services.TransportInternal
import solver.GoalRow
import solver.Variable
import transform.PayloadTransformer
import transport.Transport

class StateHolder : Contract {

    // kind tells which constructor filled the three fields below
    var kind: Int = 0
    var value: Any? = null
    var list: Any? = null
    var extra: Any? = null

    /**
     * Sets up three parallel arrays of the given size, filled slot by slot later through
     * setArrays.
     */
    constructor(size: Int) {
        kind = 4
        value = arrayOfNulls<Array<String>>(size)
        list = arrayOfNulls<IntArray>(size)
        extra = arrayOfNulls<IntArray>(size)
    }

    /**
     * Kind 9 gets a plain object, a concurrent map and a reference queue. Kind 11 leaves all three
     * fields null. Any other kind gets empty immutable lists in value and list, with extra left
     * null.
     */
    constructor(kind: Int, variant: Int) {
        this.kind = kind
        if (kind == 9) {
            value = Any()
            list = ConcurrentHashMap<Any, Any>()
            extra = ReferenceQueue<Any>()
        } else if (kind != 11) {
            value = Collections.emptyList<Any>()
            list = Collections.emptyList<Any>()
        }
    }

    constructor(builder: ApiClientBuilder, key: ApiHelper) {
        kind = 12
        extra = "ClientTelemetry.API"
        value = builder
        list = key
    }

    /**
     * Keeps the runnable with an empty copy-on-write list, which hasActiveFragments scans, and an
     * empty map.
     */
    constructor(runnable: Runnable) {
        kind = 3
        list =  CopyOnWriteArrayList<G_2>()
        extra = HashMap<Any, Any>()
        value = runnable
    }

    /**
     * JvmOverloads adds a Java overload without the extras, which then default to
     * CreationExtras.Empty.
     */
    @JvmOverloads
    constructor(
        b: ViewModelStore,
        b1: ViewModelProvider.Factory,
        b2: CreationExtras = CreationExtras.Empty.INSTANCE
    ) {
        kind = 5
        value = b
        list = b1
        extra = b2
    }

    /**
     * An owner with a default factory supplies it; any other owner gets the new-instance factory.
     */
    constructor(j: ViewModelStoreOwner) : this(j.viewModelStore, if (j is HasDefaultViewModelProviderFactory) j.defaultViewModelProviderFactory else ViewModelProvider.NewInstanceFactory.getInstance(), ViewModelProvider.defaultCreationExtras(j))

    /**
     * Same as the owner-only form, but the caller chooses the factory.
     */
    constructor(m: ViewModelStoreOwner, n: ViewModelProvider.Factory) : this(m.viewModelStore, n, ViewModelProvider.defaultCreationExtras(m))

    /**
     * value holds the set of encodings that createEncodingConfig accepts.
     */
    constructor(encodings: Set<*>, transportContext: TransportContext, transportInternal: TransportInternal) {
        kind = 10
        value = encodings
        list = transportContext
        extra = transportInternal
    }

    /**
     * Wraps the database with an insertion adapter and a shared statement, both bound to this
     * holder; getTagsForWorkSpec queries through value.
     */
    constructor(db: RoomDatabase) {
        kind = 0
        value = db
        list = InsertionAdapter(this, db, 6)
        extra = SharedStatement(this, db, 0)

    }
    /**
     * Stores the two rows in extra and list and leaves value null.
     */
    constructor(first: GoalRow, second: GoalRow) {
        kind = 2
        extra = first
        list = second

    }

    fun build(): ConfigValue {
        // Each null field adds its name to the message. For example, with value and extra null the
        // message reads "Missing required properties: delta flags".
        var missing = if ((value as Long?) == null) " delta" else ""
        if ((list as Long?) == null) {
            missing = missing + " maxAllowedDelay"
        }
        if ((extra as Set<*>?) == null) {
            missing = missing + " flags"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ConfigValue(value as Long?, list as Long?, extra as Set<*>?)
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        // Local and anonymous classes have no canonical name, so they are rejected. For a class
        // p.Foo the store key is the default-key prefix followed by p.Foo, so each class maps to
        // one cached instance.
        val canonicalName =
            modelClass.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return createViewModel(
            modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        ) as T
    }


    fun createViewModel(
        modelClass: Class<*>,
        key: String
    ): ViewModel {
        // A cached instance of the requested class is reused, and when list is an OnRequeryFactory it gets
        // onRequery first.
        val viewModel: ViewModel? = (value as ViewModelStore).map.get(key) as ViewModel?
        if (modelClass.isInstance(viewModel)) {
            val requeryFactory = list as? ViewModelProvider.OnRequeryFactory
            if (requeryFactory != null) {
                requeryFactory.onRequery(viewModel!!)
            }
            return viewModel as ViewModel
        }
        val extras = MutableCreationExtras(extra as CreationExtras)
        // The key goes into the extras so the factory can see it under VIEW_MODEL_KEY.
        extras.map.put(ViewModelProvider.VIEW_MODEL_KEY, key)
        // A factory built without the two-argument create() throws AbstractMethodError, so the
        // one-argument create() is used instead.
        val created: ViewModel = try {
            (list as ViewModelProvider.Factory).create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (list as ViewModelProvider.Factory).create(modelClass)
        }
        // Replacing an entry under the same key calls clear() on the old instance.
        val oldViewModel: ViewModel? = (value as ViewModelStore).map.put(key, created) as ViewModel?
        if (oldViewModel != null) {
            oldViewModel.clear()
        }
        return created
    }

    fun getTagsForWorkSpec(id: String?) : ArrayList<String?> {
        // A pooled query with one bind slot. A null id binds SQL NULL, and since NULL equals
        // nothing in SQL, that query matches no rows.
        val temp : RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if(id == null){
            temp.bindNull(1)
        }
        else{
            temp.bindString(1, id)
        }
        (value as RoomDatabase).assertNotSuspendingTransaction()
        val cursor: Cursor = DBUtil.query(value as RoomDatabase, temp, false)
        try{
            // The cursor count presizes the list. A null tag column adds a null entry rather than
            // being skipped.
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext())
            {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        }
        finally{
            // Runs even if reading fails: the cursor is closed and the query goes back to Room's
            // pool, so it must not be used after this.
            cursor.close()
            temp.release()
        }
    }

    fun createEncodingConfig(encoding: Encoding?): Transport {
        val transformer = PayloadTransformer.INSTANCE
        // Membership uses the set's equals. An encoding not in the set is rejected with the
        // supported set in the message, and so is null unless the set holds null.
        if (!(value as Set<*>).contains(encoding)) {
            throw IllegalArgumentException(
                String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding,
                    value as Set<*>
                )
            )
        }
        val transportContext = list as TransportContext
        val transportInternal = extra as TransportInternal
        // Each call makes a new Transport with a fixed name, the shared transformer and this
        // holder's context objects.
        val transport = Transport()
        transport.transportContext = transportContext
        transport.name = "PLAY_BILLING_LIBRARY"
        transport.encoding = encoding
        transport.transformer = transformer
        transport.transportInternal = transportInternal
        return transport
    }
    fun hasActiveFragments(): Boolean {
        // Returns true at the first element whose check passes; an empty list gives false.
        // Copy-on-write iteration sees a snapshot, so other threads may add or remove entries
        // meanwhile.
        for (f in (list as CopyOnWriteArrayList<G_2>)) {
            if (f.a.o()) {
                return true
            }
        }
        return false
    }
    /**
     * id must lie in 0 until the size given to the size constructor, or the array store throws.
     * The same id indexes all three arrays.
     */
    fun setArrays(id:Int, versions: Array<String>,  uids:IntArray, gids:IntArray){
       (value as Array<Array<String>?>)[id] = versions
        (list as Array<IntArray?>)[id] = uids
        (extra as Array<IntArray?>)[id] = gids
    }

    override fun toString(): String {
        // Only kind 2 gets custom text: the first nine strengths of the Variable in value, then
        // the variable itself. When value is null the loop is skipped and the text is "[ ] null".
        if (kind == 2) {
            val variable: Variable? = value as Variable?
            var rowIndexToRowNumber = "[ "
            if (variable != null) {
                for (row in 0 until 9) {
                    rowIndexToRowNumber = rowIndexToRowNumber + (value as Variable).strengths[row] + " "
                }
            }
            return rowIndexToRowNumber + "] " + (value as Variable?)
        } else {
            return super.toString()
        }
    }
}
