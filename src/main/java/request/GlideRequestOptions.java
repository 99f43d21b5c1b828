package request;

import com.bumptech.glide.request.BaseRequestOptions;
import com.business.postermaker.R;

/**
 * Glide request options whose chained calls keep this type, like Glide's generated options, with
 * the app's defaults as one call.
 */
public class GlideRequestOptions extends BaseRequestOptions<GlideRequestOptions> {

    /** The app's defaults: the no-image placeholder while loading and on error. */
    public GlideRequestOptions withDefaults() {
        return placeholder(R.drawable.no_image).error(R.drawable.no_image);
    }
}
