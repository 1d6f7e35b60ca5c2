/*
 * Bridges a view holder's click callback to the selection listener held by the owning UserAdapter.
 */
package app.dravetia.feature.main.welcomemessage.dialog

import app.dravetia.login.model.User

class ForwardingUserClickListener(val adapter: UserAdapter) : UserViewHolder.UserClickListener {

    override fun onUserClick(user: User) {
        adapter.listener.onUserSelected(user)
    }
}
