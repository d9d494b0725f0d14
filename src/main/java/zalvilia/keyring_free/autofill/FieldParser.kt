package zalvilia.keyring_free.autofill

import android.app.assist.AssistStructure
import android.content.Context
import android.service.autofill.Dataset
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.RemoteViews
import zalvilia.keyring_free.R

/** Finds the fields of a requesting app's view structure that carry autofill hints. */
class FieldParser {

    /** One field: its autofill hints and its autofill id. */
    class Field(val hints: Array<String>?, val autofillId: AutofillId?)

    /** Every view of every window, depth first, that has autofill hints and an autofill id. */
    fun parse(structure: AssistStructure): List<Field> {
        val fields = mutableListOf<Field>()
        for (i in 0 until structure.windowNodeCount) {
            collect(structure.getWindowNodeAt(i).rootViewNode, fields)
        }
        return fields
    }

    private fun collect(node: AssistStructure.ViewNode, fields: MutableList<Field>) {
        val hints = node.autofillHints
        val id = node.autofillId
        if (hints != null && hints.isNotEmpty() && id != null) {
            fields.add(Field(hints, id))
        }
        for (i in 0 until node.childCount) {
            collect(node.getChildAt(i), fields)
        }
    }

    companion object {
        /** A dataset that fills the field with value, shown in the list as label. */
        fun buildDataset(context: Context, field: Field, value: String, label: String): Dataset {
            val presentation = RemoteViews(context.packageName, R.layout.multidataset_service_list_item)
            presentation.setTextViewText(R.id.autofill_label, label)
            return Dataset.Builder(presentation)
                .setValue(field.autofillId!!, AutofillValue.forText(value))
                .build()
        }
    }
}
