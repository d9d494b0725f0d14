package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.DomainDetailBinding

/**
 * One row of the key list: the list_item binding and its root view.
 */
class DomainKeyViewHolder(val binding: DomainDetailBinding) : RecyclerView.ViewHolder(binding.root)
