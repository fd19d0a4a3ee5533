/*
 * Queries the content providers that answer the emoji font load action and takes the first one
 * that belongs to a system app. It builds a font request from that provider's authority, package
 * and signing certificates, and returns the request together with a loader state made from it. If
 * no provider matches, the result is null.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import access.FontLoaderState;
import fonts.FontRequestResult;

/**
 * Finds the system font provider that serves the emoji font (a system app answering
 * "androidx.content.action.LOAD_EMOJI_FONT") and makes its font request; null when there is none.
 */
public final class FontRequester {
    private FontRequester() {
    }

    public static FontRequestResult fetch(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            // Entries without provider or application info are skipped, and so are providers from
            // non-system apps.
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1) {
                continue;
            }
            try {
                Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                List<byte[]> certificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                // All of the package's signatures form a single certificate set, the one inner
                // list of the list-of-lists the request takes.
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certificates));
                return new FontRequestResult(request, new FontLoaderState(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // If the package can't be found between the query and this lookup, the search ends
                // with null instead of trying later providers.
                return null;
            }
        }
        return null;
    }
}
