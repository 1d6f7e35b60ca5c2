/*
 * Callable wrapper that delegates to the repository's fetchActiveRelations.
 */
package app.dravetia.data.repository2

 class RelationRefreshActiveAsync(private val repository: RelationRepository){


 suspend operator fun invoke() = repository.fetchActiveRelations()

}
