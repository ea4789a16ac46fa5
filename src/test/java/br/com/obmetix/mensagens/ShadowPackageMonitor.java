package br.com.obmetix.mensagens;

import android.content.Context;
import android.os.Looper;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ShareActionProvider registers a package monitor, which Robolectric's package manager does not
 * implement; under Robolectric there is no package to watch, so both calls do nothing.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

	@Implementation
	protected void register(Context context, Looper thread, UserHandle user, boolean externalStorage) {
	}

	@Implementation
	protected void unregister() {
	}
}
