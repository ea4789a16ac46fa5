package br.com.obmetix.mensagens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Test helpers: the app started as the launcher starts it, and its screens opened from there. */
@RunWith(RobolectricTestRunner.class)
public abstract class Telas {

	HomeActivity home() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("br.com.obmetix.mensagens");
		return abrir(HomeActivity.class, launcher);
	}

	/** The view of a home page: 0 Frases, 1 Mensagens, 2 Mais Mensagens, 3 Extras. */
	View pagina(HomeActivity home, int posicao) {
		return home.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + posicao).getView();
	}

	<T extends Activity> T abrir(Class<T> tela, Intent intent) {
		return Robolectric.buildActivity(tela, intent).setup().get();
	}

	/** Clicks the view and returns the intent that the click started, or null. */
	Intent clicar(View raiz, int id) {
		raiz.findViewById(id).performClick();
		return iniciada();
	}

	Intent iniciada() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the screen that the click starts, asserting its class. */
	<T extends Activity> T seguir(View raiz, int id, Class<T> tela) {
		Intent intent = clicar(raiz, id);
		org.junit.Assert.assertEquals(tela.getName(), intent.getComponent().getClassName());
		return abrir(tela, intent);
	}

	/** The page that the web view shows: text given to loadData is read as a URL, cut at its first '#'. */
	String html(View raiz, int id) {
		ShadowWebView web = shadowOf((WebView) raiz.findViewById(id));
		return web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
				: web.getLastLoadData().data.split("#")[0];
	}

	void digitar(Activity tela, String texto) {
		((EditText) tela.findViewById(R.id.inputSearch)).setText(texto);
	}

	int linhas(ListActivity tela) {
		return tela.getListView().getAdapter().getCount();
	}

	/** Taps the list's row and returns the intent that the tap started. */
	Intent tocar(ListActivity tela, int posicao) {
		ListView lista = tela.getListView();
		lista.performItemClick(lista.getAdapter().getView(posicao, null, lista), posicao,
				lista.getAdapter().getItemId(posicao));
		return iniciada();
	}
}
