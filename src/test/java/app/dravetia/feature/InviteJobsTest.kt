/*
 * Checks the invites list end to end. Seed users send likes to the logged-in user through StandIn
 * test endpoints, and InvitesActivity must list them, open their profiles, and move or drop them
 * when they are accepted or declined. The helpers sort names, so assertions do not depend on
 * adapter order. They also force a RecyclerView layout, so that row view holders exist before
 * anything is clicked.
 */
package app.dravetia.feature

import android.app.Activity
import android.os.Looper
import android.view.View
import app.dravetia.AppGraph
import app.dravetia.StandIn
import app.dravetia.databinding.ListBinding
import app.dravetia.databinding.RequestItemBinding
import app.dravetia.feature.relation.chats.ChatsActivity
import app.dravetia.feature.relation.invites.InvitesActivity
import app.dravetia.feature.relation.invites.RelationViewHolder
import app.dravetia.feature.user.UserActivity
import app.dravetia.login.model.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Jobs 36 to 38 through the app as it is joined: seed users who liked the logged-in user invite
 * them on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class InviteJobsTest {
    private val graph = AppGraph()

    private fun InvitesActivity.names() = relationAdapter.relations.map { it.user.name }.sorted()

    /** The row of the person's invite. */
    private fun InvitesActivity.row(name: String): RelationViewHolder = dataBinding.recyclerView.run {
        // Measuring and laying out in a 1000 by 2000 box binds the rows. Without this,
        // findViewHolderForAdapterPosition finds no holder and the cast fails.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        // An unknown name gives index -1, which finds no holder, so the cast throws.
        findViewHolderForAdapterPosition(relationAdapter.relations.indexOfFirst { it.user.name == name }) as RelationViewHolder
    }

    /** Anna (seed user 1) logged in, invited by Bram and Chris (seed users 2 and 3). */
    private fun invites(): InvitesActivity {
        runBlocking { graph.login("+31600000001") }
        // Likes from seed users 2 and 3 towards user 1 create the two pending invites.
        StandIn.call("POST", "_test/users/2/like?target=1")
        StandIn.call("POST", "_test/users/3/like?target=1")
        val invites = Robolectric.buildActivity(InvitesActivity::class.java).setup().get()
        Seen.until { invites.relationAdapter.itemCount == 2 }
        return invites
    }

    @Test
    fun theInvitesListThePeopleWhoLikedTheUserAndOpenTheirProfiles() {
        val invites = invites()
        val screen = invites.dataBinding as ListBinding
        assertEquals(listOf("Bram", "Chris"), invites.names())
        assertEquals("Chris", (invites.row("Chris").binding as RequestItemBinding).nameText.text.toString())
        // With invites present, only the list is visible; the empty and invisible layouts stay
        // gone.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(screen.recyclerView, screen.emptyLayout, screen.invisibleLayout).map { it.visibility })

        invites.row("Bram").binding.avatar.userCardView.performClick()
        val profile = shadowOf(invites as Activity).nextStartedActivity
        assertEquals(UserActivity::class.java.name, profile.component!!.className)
        assertEquals("Bram", profile.getParcelableExtra("user", User::class.java)!!.name)
    }

    @Test
    fun withNoInvitesTheEmptyStateOrTheInvisibleStateShows() = runBlocking {
        // Seed user 4 has no invites here, so the empty layout shows.
        graph.login("+31600000004")
        val empty = Robolectric.buildActivity(InvitesActivity::class.java).setup().get().dataBinding as ListBinding
        Seen.until { empty.emptyLayout.visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.GONE), listOf(empty.recyclerView, empty.invisibleLayout).map { it.visibility })

        // After the user is marked invisible and saved, a new activity shows the invisible layout
        // instead of the empty one.
        graph.users.update(graph.users.currentUser().apply { invisible = true })
        val hidden = Robolectric.buildActivity(InvitesActivity::class.java).setup().get().dataBinding as ListBinding
        Seen.until { hidden.invisibleLayout.visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.GONE), listOf(hidden.recyclerView, hidden.emptyLayout).map { it.visibility })
    }

    @Test
    fun acceptingAnInviteMovesItToTheChats() {
        val invites = invites()
        // Accepting takes the invite off this list. A new ChatsActivity then lists exactly that
        // person.
        invites.row("Bram").binding.acceptButton.performClick()
        Seen.until { invites.names() == listOf("Chris") }

        val chats = Robolectric.buildActivity(ChatsActivity::class.java).setup().get()
        Seen.until { chats.relationAdapter.itemCount == 1 }
        assertEquals("Bram", chats.relationAdapter.relations.single().user.name)
    }

    @Test
    fun decliningAnInviteTakesItOffTheList() {
        val invites = invites()
        invites.row("Chris").binding.declineButton.performClick()
        Seen.until { invites.names() == listOf("Bram") }
        // A freshly started activity still lacks the declined person, so the decline was kept, not
        // only removed from the adapter.
        val again = Robolectric.buildActivity(InvitesActivity::class.java).setup().get()
        Seen.until { again.names() == listOf("Bram") }
    }
}
