// Stand-in for AndroidX Transformations' map: a MediatorLiveData holding transform(value) for each new value
// of the source (while the result has active observers).
@file:JvmName("Transformations")

package androidx.lifecycle

fun <X, Y> LiveData<X>.map(transform: (X) -> Y): MediatorLiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this, Observer { value -> result.setValue(transform(value)) })
    return result
}
