/*
 * Holds a package's type, id and name, with equality, hashing and toString over all three nullable
 * fields.
 */
package purchase

class PackageInfo2 {

    val type: Int? = null

    private val id: String? = null

    val name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageInfo2) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * A null field adds 0, and each field folds in as 31 * result + hash, in declaration order.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Package(type=$type, id=$id, name=$name)"
    }
}
