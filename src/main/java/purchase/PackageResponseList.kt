/*
 * A named ArrayList of PackageResponseItem with no added members.
 */
package purchase

class PackageResponseList : ArrayList<PackageResponseItem>()
