// Stand-in for AndroidX's fragment view-model delegates: `by viewModels()` (the fragment's own store) and
// createViewModelLazy(fragment, class, store, extras, factory) that the Java fragments call. The view model
// is made on first use through the ViewModelProvider (app.store.StateHolder) and then kept.
@file:JvmName("FragmentViewModelLazyKt")

package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2
import androidx.lifecycle.i0_2
import app.store.StateHolder
import extras.ExtrasProvider
import viewmodel.CreationExtras
import kotlin.reflect.KClass

inline fun <reified VM : ViewModel> Fragment.viewModels(): Lazy<VM> =
    createViewModelLazy(this, VM::class, { d() }, { ExtrasProvider.defaultCreationExtras(this) }, { f() })

fun <VM : ViewModel> createViewModelLazy(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    storeProducer: () -> i0_2,
    extrasProducer: () -> CreationExtras,
    factoryProducer: (() -> f0_2)?
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { fragment.f() }, extrasProducer)

/** Stand-in for AndroidX ViewModelLazy: asks the provider once and keeps the view model. */
class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> i0_2,
    private val factoryProducer: () -> f0_2,
    private val extrasProducer: () -> CreationExtras
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: StateHolder(storeProducer(), factoryProducer(), extrasProducer())
            .getViewModel(viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
