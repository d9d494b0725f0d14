/*
 * Shows the listener's key list in a RecyclerView. The adapter observes that live list and redraws
 * every row on each non-null change. Binding reads the current list value by position. A null
 * listener or a null list value gives zero items.
 */
package app.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.DomainDetailBinding
import app.binding.DomainDetailBindingImpl
import android.view.LayoutInflater
import zalvilia.keyring_free.datasources.DomainKey
import java.util.ArrayList
import androidx.recyclerview.widget.RecyclerView.Adapter

class DomainKeyAdapter(val listener: EditItemViewModel?) : Adapter<DomainKeyViewHolder>() {
    val liveList: MediatorLiveData<ArrayList<DomainKey>>?

    init {
        liveList = listener?.keyList
        if (liveList != null) {
            // observeForever ties the observer to no lifecycle, so it stays registered until it is
            // removed elsewhere.
            liveList.observeForever { list ->
                if (list != null) {
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: DomainKeyViewHolder, position: Int){
        if(liveList != null) {
            val items = liveList.value
            if(items != null) {
                var key = items[position]
                // If the context cannot be cast to LifecycleOwner, the error is printed and binding still
                // goes on.
                try {
                    holder.binding.setLifecycleOwner(holder.itemView.context as LifecycleOwner)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                (holder.binding as DomainDetailBindingImpl).domainKey = key as DomainKey
                holder.binding.setViewModel(listener)
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun getItemCount(): Int {
        if(liveList != null ) {
            val items = liveList.value
            if(items != null) {
                return items.size
            }
        }
        return 0
    }
    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): DomainKeyViewHolder{
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        var binding: DomainDetailBinding = DomainDetailBinding.inflate(layoutInflater, parent, false)
        var ff = DomainKeyViewHolder(binding)
        return ff
    }
}
