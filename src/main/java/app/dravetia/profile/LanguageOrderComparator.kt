/*
 * Sorts items by Language order; non-Language items fail the cast.
 */
package app.dravetia.profile

class LanguageOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as Language).order, (o2 as Language).order)
}
