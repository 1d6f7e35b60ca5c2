/*
 * Module-internal suspend helper that runs DeviceRepository.update() and returns its result.
 */
package app.dravetia.data.repository2

internal suspend fun updateDevice(repository: DeviceRepository) = repository.update()
