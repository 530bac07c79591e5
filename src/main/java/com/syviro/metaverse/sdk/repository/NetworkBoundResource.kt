/*
 * Serves database-backed data as LiveData of Resource, optionally refreshing it from a network
 * call. Construction emits LOADING and launches start() on scope.UI. start() reads the first
 * database value and asks shouldFetch whether to go to the network. fetchFromNetwork() shows
 * cached data as LOADING and awaits the call. On success it saves the body, reloads the database
 * and emits SUCCESS; on failure it emits ERROR over the cached data.
 */
package com.syviro.metaverse.sdk.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.syviro.metaverse.sdk.Resource
import com.syviro.metaverse.sdk.Scope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

// 可以放在下列场景中：
// 1、有些数据可以本地缓存，应该在界面显示而且可以后台静默更新数据。
// 当界面先显示本地缓存，然后从服务器更新数据时，界面还需要显示该数据是最新，这种情况下，LiveData至关重要，当从数据库取出数据之后就能自动返回老数据。
// 如果从网络返回更新数据，那么将新数据存到数据库，LiveData会自动返回新数据。
// 2、有些时候，数据大到从数据库取处可能需要花费大量的时间，因此一般在IO线程从数据库中获取数据。所以我们要考虑哪些结果需要在主线程用，哪些数据需要插入到数据库中。
abstract class NetworkBoundResource<ResultType, NetResponseType>(private val scope: Scope) :
    MediatorLiveData<Resource<out ResultType>>() {

    init {
        value = Resource(Status.LOADING)
        scope.UI.launch {
            start()
        }
    }

    internal suspend fun start() {
        val dbSource = withContext(Dispatchers.IO) { loadFromDb() }
        // Only the first emission decides whether to fetch; the source is removed at once so later
        // database changes do not re-run shouldFetch.
        addSource(dbSource) { data ->
            removeSource(dbSource)
            if (shouldFetch(data)) {
                // 从网络获取
                scope.UI.launch {
                    fetchFromNetwork(dbSource)
                }
            } else {
                // Re-attaching the same source makes every later database change arrive as
                // SUCCESS.
                addSource(dbSource) {
                    value = Resource(Status.SUCCESS, it)
                }
            }
        }
    }

    internal suspend fun fetchFromNetwork(data: LiveData<out ResultType?>) {
        val apiResponse: Deferred<retrofit2.Response<NetResponseType>> = createCall()
        // we re-attach dbSource as a new source,
        // it will dispatch its latest value quickly 再次添加数据库存储的数据
        addSource(data) {
            // Cached rows are shown again while the request is awaited, tagged LOADING.
            value = Resource(Status.LOADING, it)
        }
        val response: retrofit2.Response<NetResponseType>? = try {
            apiResponse.await()
        } catch (e: Throwable) {
            // Any thrown error becomes a null response, which takes the error path below with no
            // status code.
            null
        }
        // 现在网络返回了，先清楚之前的监听
        removeSource(data)
        // A null response returns early: onFetchFailed runs and the cached data is re-emitted as
        // ERROR with a null code.
        if (!isSuccess(response ?: return onFetchFailed().also {
                addSource(data) { setValue(Resource(Status.ERROR, it,response?.code())) }
            })) {
            // A response that isSuccess rejects also keeps the cached data, but carries its code,
            // for example 404.
            onFetchFailed()
            addSource(data) {
                value = Resource(Status.ERROR, it, response.code())
            }
            return
        }

        // Network data reaches observers only through the database: the body is saved, then a
        // fresh LiveData is loaded, both on the IO dispatcher.
        val newDbSource = withContext(Dispatchers.IO) {
            // Update the database
            @Suppress("UNCHECKED_CAST")
            saveCallResult(response.body() as NetResponseType) // 将返回的结果存到数据库

            // 再从数据库取出数据
            loadFromDb() // 所以如果要显示网络的数据，总结就是需要先存到数据库中，然后从数据库中取出
        }

        addSource(newDbSource) {
            value = Resource(Status.SUCCESS, it, response.code())
        }
    }

    // Called when the fetch fails. The child class may want to reset components
    // like rate limiter.
    protected open fun onFetchFailed() {
    }


    /**
     * By default this is Retrofit's isSuccessful, true for codes 200 to 299; subclasses may
     * override it.
     */
    protected open fun isSuccess(response: Response<NetResponseType>) = response.isSuccessful

    // 如何把某些数据插播到数据库，是在IO线程进行的
    @WorkerThread
    protected abstract fun saveCallResult(item: NetResponseType?)

    // 根据数据库中的数据决定是否需要从网络获取
    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    // 如果想显示在界面中，必须是LiveData，这样数据库一旦有其他地方更新，界面就能收到最新的数据
    @WorkerThread
    protected abstract fun loadFromDb(): LiveData<out ResultType?>

    @MainThread
    protected abstract fun createCall(): Deferred<Response<NetResponseType>>

}
