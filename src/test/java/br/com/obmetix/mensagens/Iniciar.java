/*
 * Starts the activity the launcher would start and prints its first screen as text: the action bar
 * title and tabs (selected one bracketed), the first page's three buttons, ten web views' text
 * each with its two buttons, and the ad view's text. It assumes that activity is a
 * FragmentActivity with an action bar.
 */
package br.com.obmetix.mensagens;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: launches what the launcher launches and prints
 * what the first screen shows. Run it with: mvn test -Dtest=Iniciar
 */
@RunWith(RobolectricTestRunner.class)
public class Iniciar {

	@Test
	public void iniciar() throws Exception {
		// The activity class comes from the launch intent and is loaded by name, so this follows
		// whichever activity the manifest marks as launcher.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("br.com.obmetix.mensagens");
		Activity home = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
		ActionBar bar = home.getActionBar();
		StringBuilder tela = new StringBuilder(bar.getTitle() + "\n");
		for (int i = 0; i < bar.getTabCount(); i++) {
			// With two tabs A and B and index 1 selected, this appends "A [B] ".
			tela.append(i == bar.getSelectedNavigationIndex() ? "[" + bar.getTabAt(i).getText() + "] " : bar.getTabAt(i).getText() + " ");
		}
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
		// finds page 0.
		View pagina = ((FragmentActivity) home).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
		tela.append("\n");
		for (int id : new int[] { R.id.btnPorNome, R.id.btnCategorias, R.id.btnFavoritos }) {
			tela.append("(").append(((TextView) pagina.findViewById(id)).getText()).append(") ");
		}
		tela.append("\n");
		String pacote = home.getPackageName();
		for (int i = 1; i <= 10; i++) {
			// The ids webDoDia1 to webDoDia10 are looked up by name, so one missing from the
			// resources fails here.
			WebView web = pagina.findViewById(home.getResources().getIdentifier("webDoDia" + i, "id", pacote));
			// Tags and no-break spaces become spaces, then whitespace runs shrink to one:
			// "<b>Bom</b>" plus a no-break space plus "dia" gives " Bom dia".
			String texto = shadowOf(web).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>|\u00a0", " ").replaceAll("\\s+", " ");
			// The three spaces indent the button line under its entry.
			tela.append(i).append(".").append(texto).append("\n   ");
			for (String botao : new String[] { "btnCompartilhar", "btnVer" }) {
				TextView b = pagina.findViewById(home.getResources().getIdentifier(botao + i, "id", pacote));
				tela.append("(").append(b.getText()).append(") ");
			}
			tela.append("\n");
		}
		TextView ad = pagina.findViewById(R.id.adView);
		tela.append("[").append(ad.getText()).append("]");
		System.out.println(tela);
	}
}
