/*
 * Adds nothing of its own; it exposes only what BaseViewModel provides.
 */
package app.dravetia.feature.start

import app.dravetia.feature.base.BaseViewModel

class StartViewModel : BaseViewModel()
