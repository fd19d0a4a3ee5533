/*
 * Lets Retrofit service methods return Call<ApiResponse<X>> by supplying a ResponseAdapter built
 * for the inner type X.
 */
package app.remote;

import calls.ResponseAdapter;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import com.torlarel.app.network.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponseCallAdapterFactory extends CallAdapter.Factory {
    @Override // retrofit2.CallAdapter.Factory
    public final CallAdapter<?, ?> get(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "returnType");
        Intrinsics.checkNotNullParameter(annotationArr, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        ResponseAdapter responseAdapter = null;
        // Any other return type gets null, which tells Retrofit to ask its other call adapter
        // factories.
        if (Intrinsics.areEqual(getRawType(type), Call.class)) {
            Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
            if (Intrinsics.areEqual(getRawType(parameterUpperBound), ApiResponse.class)) {
                // Takes the second type level. For example, Call<ApiResponse<User>> yields User,
                // which is passed to the adapter with mode 1.
                Type parameterUpperBound2 = getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
                Intrinsics.checkNotNull(parameterUpperBound2);
                responseAdapter = new ResponseAdapter(1, parameterUpperBound2);
            }
        }
        return responseAdapter;
    }
}
