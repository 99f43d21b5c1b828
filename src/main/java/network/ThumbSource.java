package network;

import com.business.postermaker.activity.model.ThumbBG;
import com.business.postermaker.activity.model.ThumbnailCo;
import com.business.postermaker.activity.model.ThumbnailKey;
import com.business.postermaker.activity.model.ThumbnailWithList;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The template server's API client (Retrofit with Gson and RxJava 3, over OkHttp with a response
 * cache in a folder of the cache dir, shared by all instances, as OkHttp allows one cache per
 * folder). Each call runs on OkHttp's threads; callers pick the thread they observe on. The device
 * argument is what every caller sends (1).
 */
public class ThumbSource {
    private static final Map<File, OkHttpClient> clients = new HashMap<>();
    private final Api api;

    public ThumbSource(String baseUrl, File cacheDir, long cacheBytes) {
        OkHttpClient client;
        synchronized (clients) {
            client = clients.computeIfAbsent(cacheDir,
                    dir -> new OkHttpClient.Builder().cache(new Cache(new File(dir, "http"), cacheBytes)).build());
        }
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /** A new API key. */
    public Single<ThumbnailKey> getThumbnailKey(int device) {
        return api.key(device);
    }

    /** The template categories with their templates of the ratio ("0": every ratio). */
    public Single<ThumbnailWithList> getThumbnails(String key, int device, String ratio) {
        return api.templates(key, device, ratio);
    }

    /** One template, by its category and its id. */
    public Single<ThumbnailCo> getThumbnailCo(String key, int device, int catId, int postId) {
        return api.template(key, device, catId, postId);
    }

    /** The sticker categories. */
    public Single<ThumbBG> fetchStickers(int device) {
        return api.stickers(device);
    }

    /** The background categories. */
    public Single<ThumbBG> fetchBackgrounds(int device) {
        return api.backgrounds(device);
    }

    interface Api {
        @GET("key")
        Single<ThumbnailKey> key(@Query("device") int device);

        @GET("templates")
        Single<ThumbnailWithList> templates(@Query("key") String key, @Query("device") int device, @Query("ratio") String ratio);

        @GET("template")
        Single<ThumbnailCo> template(@Query("key") String key, @Query("device") int device,
                                     @Query("cat_id") int catId, @Query("post_id") int postId);

        @GET("stickers")
        Single<ThumbBG> stickers(@Query("device") int device);

        @GET("backgrounds")
        Single<ThumbBG> backgrounds(@Query("device") int device);
    }
}
