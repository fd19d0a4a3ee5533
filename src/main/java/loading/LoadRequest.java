package loading;

import com.bumptech.glide.request.Request;

/** A Glide image load (Glide's Request under this name). */
public interface LoadRequest extends Request {
}
