/*
 * Compares triggers by value: they are equal when both uri and forDescendants match, and the hash
 * combines those same two fields.
 */
package work.constraints

import android.net.Uri

class ContentUriTrigger(val forDescendants: Boolean, val uri: Uri) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as ContentUriTrigger
		if (uri != other.uri) return false
		return forDescendants == other.forDescendants
	}
	
	override fun hashCode(): Int = uri.hashCode() * 31 + forDescendants.hashCode()
}
