// Stand-in for AndroidX's fragment view-model delegates: `by viewModels()` (the fragment's own store) and
// createViewModelLazy(fragment, class, store, extras, factory) that the Java fragments call. The view model
// is made on first use through the ViewModelProvider (app.store.StateHolder) and then kept.
@file:JvmName("FragmentViewModelLazyKt")

package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.store.StateHolder
import kotlin.reflect.KClass

inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    createViewModelLazy(this, VM::class, { viewModelStore }, { ViewModelProvider.defaultCreationExtras(this) }, { defaultViewModelProviderFactory })

fun <VM : ViewModel> createViewModelLazy(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { fragment.defaultViewModelProviderFactory }, extrasProducer)

/** Stand-in for AndroidX ViewModelLazy: asks the provider once and keeps the view model. */
class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: StateHolder(storeProducer(), factoryProducer(), extrasProducer())
            .getViewModel(viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
