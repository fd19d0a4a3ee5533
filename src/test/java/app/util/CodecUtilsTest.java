/*
 * Checks that CodecUtils.instantiateGlideModule turns a class name into an instance of that class.
 */
package app.util;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import org.junit.Test;

public class CodecUtilsTest {

    /**
     * Public and static with empty hooks, so its name names a class built without an outer
     * instance.
     */
    public static class SampleModule implements GlideModule {
        @Override
        public void applyOptions(Context context, GlideBuilder builder) {
        }

        @Override
        public void registerComponents(Context context, Glide glide, Registry registry) {
        }
    }

    @Test
    public void aGlideModuleClassNameGivesItsInstance() {
        // getName() gives the binary name, with '$' before the nested class's name.
        assertTrue(CodecUtils.instantiateGlideModule(SampleModule.class.getName()) instanceof SampleModule);
    }
}
