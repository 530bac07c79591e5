package com.syviro.metaverse.sdk.repository

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import org.robolectric.RuntimeEnvironment
import com.syviro.metaverse.MainDirections
import com.syviro.metaverse.di.SdkModule
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.Scope
import com.syviro.metaverse.sdk.model.Account
import com.syviro.metaverse.sdk.repository.api.DateConverterFactory
import com.syviro.metaverse.sdk.repository.api.DateDeserializer
import com.syviro.metaverse.sdk.repository.api.HeaderInterceptor
import com.syviro.metaverse.sdk.repository.api.MetaAuthenticator
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.store.MetaCache
import com.syviro.metaverse.sdk.store.model.StoryboardDetailEntity
import com.syviro.metaverse.sdk.store.model.StoryboardHistoryEntity
import com.syviro.metaverse.sdk.store.model.UserEntity
import com.syviro.metaverse.testing.WithBackend
import com.syviro.metaverse.testing.waitFor
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The plain Application runs none of the app's own startup, so the fields below build every
 * dependency by hand.
 */
@Config(application = Application::class)
class MetaRepositoryTest : WithBackend() {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val module = SdkModule()
    /**
     * One cache is shared by the header interceptor, the authenticator and the repository, so an
     * account stored here affects every request.
     */
    private val cache = MetaCache(app)
    private val dates = DateDeserializer()
    private val gson = module.provideGson(dates, ImgixUrl.Adapter())
    private val headers = HeaderInterceptor(module.provideUserAgent(), cache)
    /**
     * The auth service's client gets only the headers; MetaAuthenticator is added only to the main
     * service's client below.
     */
    private val authService = module.provideAuthService(module.provideMetaServiceUrl(), gson, module.provideAuthOkHttpClient(headers))
    private val repository = MetaRepository(
        module.provideMetaService(module.provideMetaServiceUrl(), gson,
            module.provideDefaultOkHttpClient(MetaAuthenticator(authService, cache), headers), DateConverterFactory(dates)),
        authService,
        module.provideDatabase(app, module.provideDatabaseName()),
        cache,
        Scope(),
        app,
        module.provideGoogleSignInClient(app, module.provideGoogleSignInOptions()),
        module.provideMicrosoftSignInClient(app),
        module.provideFacebookSignInClient()
    )

    /**
     * The empty observer makes the LiveData active so that its work starts. The default test casts
     * to Resource, so LiveData of other types must pass their own done, as the history and
     * clearing calls do.
     */
    private fun <T> LiveData<T>.await(what: String, done: (T) -> Boolean = { (it as Resource<*>).status.isComplete }): T {
        observeForever { }
        waitFor(what = what) { value?.let(done) == true }
        return value!!
    }

    /**
     * Runs database calls off the main thread, where Room refuses queries unless that is allowed.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun firstCallMakesAStubAccountAndCachedRowsSkipTheNetwork() {
        // No account yet: the backend answers 401, MetaAuthenticator makes a stub account and retries.
        val fetched = repository.loadStoryboardSummary("sb-forest", false).await("the fetched summary")
        assertEquals(Status.SUCCESS, fetched.status)
        // A status code of 200 shows the data came from the network; the cached call below has
        // none.
        assertEquals(200, fetched.networkStatusCode)
        assertTrue(repository.currentAccount!!.isStub)
        assertEquals("Forest Guide", fetched.data!!.name)
        // date_created "2019-05-01T12:34:56.000Z"
        assertEquals(1556714096000L, fetched.data!!.dateCreated)

        val cached = repository.loadStoryboardSummary("sb-forest", false).await("the cached summary")
        assertEquals(Status.SUCCESS, cached.status)
        assertNull(cached.networkStatusCode)
        // Passing true forces a network call even though the row is cached.
        assertEquals(200, repository.loadStoryboardSummary("sb-forest", true).await("the forced summary").networkStatusCode)

        // The gson built with DateDeserializer gives null for an unparsable date rather than
        // throwing.
        assertNull(gson.fromJson("\"not a date\"", Date::class.java))
    }

    @Test
    fun failedFavouriteAndFollowAreRolledBack() {
        val dao = repository.metaDatabase
        // These rows exist only locally, so the favourite and follow calls below fail with ERROR.
        io {
            dao.storyboardDao().insertStoryboardEntities(StoryboardDetailEntity("sb-gone", "Gone", null, null, null, null, null,
                null, false, false, null, null, null, null, null, null, 0, true))
            dao.userDao().update(UserEntity("u-gone", "gone", null, numFollowers = 3))
        }
        val favourite = repository.setStoryboardIsFavorite("sb-gone", true).await("the favourite")
        val follow = repository.setIsFollowing("u-gone", true).await("the follow")
        assertEquals(Status.ERROR, favourite.status)
        assertEquals(Status.ERROR, follow.status)
        val row = dao.storyboardDao().getStoryboardDetail("sb-gone").also { it.observeForever { } }
        val user = dao.userDao().getUser("u-gone").also { it.observeForever { } }
        // After the failures, the rows must return to their earlier values: not favourite, not
        // followed and three followers.
        waitFor(what = "the rollback") {
            row.value?.isFavorite == false && user.value?.isFollowing == false && user.value?.numFollowers == 3
        }

        repository.setStoryboardIsFavorite("sb-statue", true).await("a favourite")
        // A cached success may come first, so the wait goes on until a network status code is
        // present.
        val favourites = repository.loadFavorites().await("the favourites") { it.status == Status.SUCCESS && it.networkStatusCode != null }
        // Only sb-statue is listed, so the failed favourite of sb-gone left nothing on the
        // backend.
        assertEquals(setOf("sb-statue"), favourites.data!!.map { it.id }.toSet())
    }

    @Test
    fun followingAnOldRowThatAlreadyFollowsKeepsTheCount() {
        val users = repository.metaDatabase.userDao()
        // The row already follows the user and is two hours old; the follow must not add to its
        // count.
        io { users.update(UserEntity("u-bruno", "bruno", null, numFollowers = 3, isFollowing = true,
            timestamp = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2))) }
        assertEquals(Status.SUCCESS, repository.setIsFollowing("u-bruno", true).await("the follow").status)
        assertEquals(3, users.getUser("u-bruno").await("the user") { it != null }!!.numFollowers)
    }

    @Test
    fun historyPagesCollapsesAndClears() {
        // The repeated "b" must collapse into one history row, leaving four.
        for (id in listOf("a", "b", "b", "c", "d")) {
            val before = System.currentTimeMillis()
            repository.submitHistoryItem("sb-$id", "Name $id", null)
            waitFor(what = "history row $id") {
                io { repository.metaDatabase.storyboardDao().getLastHistoryEntry() }?.let { it.storyboardId == "sb-$id" && it.timestamp >= before } == true
            }
            // The sleep makes each row's timestamp later than the one before, so the newest-first
            // order is fixed.
            Thread.sleep(2)
        }
        // Pages of one row: the first load brings three, the last row comes with the next page.
        val history: LiveData<PagedList<StoryboardHistoryEntity>> = repository.loadHistory(1)
        val pages = history.await("the history") { it.size == 4 }
        // Asks for the last position, whose page is still a null placeholder.
        pages.loadAround(3)
        waitFor(what = "the last page") { pages.none { it == null } }
        assertEquals(listOf("sb-d", "sb-c", "sb-b", "sb-a"), pages.map { it.storyboardId })

        // clearHistory reports a bare Status, hence the custom test.
        repository.clearHistory().await("the clearing") { it == Status.SUCCESS }
        // The same paged LiveData must go empty after the clearing.
        history.await("the empty history") { it.isEmpty() }
    }

    @Test
    fun usernamesResolveThroughTheBackendThenLocally() {
        // The backend resolves the name ignoring case; the second lookup, in other case, is then
        // found locally with no status code.
        val resolved = repository.resolveUsername("ALICE").await("the username")
        assertEquals("u-alice", resolved.data)
        assertEquals(200, resolved.networkStatusCode)
        val local = repository.resolveUsername("Alice").await("the local username")
        assertEquals("u-alice", local.data)
        assertNull(local.networkStatusCode)
        assertEquals(Status.ERROR, repository.resolveUsername("nobody-here").await("an unknown name").status)
    }

    @Test
    fun linksResolveToTheirScreens() {
        // Storing an account directly means no stub account is made for these calls.
        cache.setAccount(Account("u-alice", "alice-token", "alice"))
        fun resolve(link: String) = repository.resolveUri(Uri.parse(link)).await(link)
        val storyboard = MainDirections.globalToStoryboardDetailFragment("sb-forest")
        val group = MainDirections.globalToGroupDetailFragment("g-park")
        assertEquals(storyboard, resolve("meta://e/sb-forest").data)
        assertEquals(group, resolve("meta://g/g-park").data)
        assertEquals(storyboard, resolve("https://share.app.example/e/sb-forest").data)
        assertEquals(group, resolve("https://share.app.example/g/g-park").data)
        // On this host only the last path segment is taken as the id.
        assertEquals(storyboard, resolve("https://studio.app.example/x/y/sb-forest").data)
        assertEquals(storyboard, resolve("https://link.app.example/forest").data)
        assertEquals(group, resolve("https://link.app.example/park").data)
        // Each bad link differs from a good one in one part: the id, the kind, a missing id, the
        // short name, the host or the scheme.
        for (bad in listOf("meta://e/setPrimaryCategory", "meta://x/sb-forest", "https://share.app.example/e",
                "https://link.app.example/nothing", "https://other.example/e/sb-forest", "ftp://share.app.example/e/1")) {
            // The link is passed as the message, so a failure names it.
            assertEquals(bad, Status.ERROR, resolve(bad).status)
        }
    }
}
