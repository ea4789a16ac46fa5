/*
 * Checks the launcher: its four tabs and pages, the ten random frases and mensagens of the day,
 * and their share and Ver buttons. It also checks the app grids of the Mais Mensagens and Extras
 * pages, where a tap either launches an installed app or goes to the store. Installed apps are
 * faked by registering a launcher activity with Robolectric's package manager, and page views are
 * remade to read the grids afresh.
 */
package br.com.obmetix.mensagens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeActivityTest extends Telas {

	/** The number of the message that a home page's web view shows ("Mensagem N"). */
	int numero(String html) {
		// Takes the first Mensagem N in the page, and fails with the whole html as the message
		// when there is none.
		Matcher m = Pattern.compile("Mensagem (\\d+)").matcher(html);
		assertTrue(html, m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void mostraAsQuatroPaginas() {
		HomeActivity home = home();
		ActionBar bar = home.getActionBar();
		String[] nomes = { "Frases", "Mensagens", "Mais Mensagens", "Extras" };
		Class<?>[] paginas = { MenuFragment.class, MenuFragment_MSG.class, MaisMensagensFragment.class, ExtrasFragment.class };
		assertEquals(4, bar.getTabCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(nomes[i], bar.getTabAt(i).getText());
			// FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so this
			// tag finds the fragment at each position.
			assertEquals(paginas[i], home.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getClass());
			assertNotNull(pagina(home, i));
		}
		// Selecting a tab must move the pager to the same position through onTabSelected.
		bar.selectTab(bar.getTabAt(2));
		assertEquals(2, home.mViewPager.getCurrentItem());
	}

	@Test
	public void frasesMostraDezMensagensDoBanco() {
		View pagina = pagina(home(), 0);
		Databasehelper banco = new Databasehelper(RuntimeEnvironment.getApplication());
		Set<Integer> vistas = new HashSet<>();
		for (int i = 1; i <= 10; i++) {
			// The ten web views, webDoDia1 to webDoDia10, are found by name through the resource
			// table.
			String html = html(pagina, id("webDoDia" + i));
			int n = numero(html);
			vistas.add(n);
			// Each shown number is looked up as an _id in the same database, through a helper of
			// the test's own.
			Cursor linha = banco.getReadableDatabase().query("tblMensagens", Databasehelper.allColumns,
					"_id=?", new String[] { String.valueOf(n) }, null, null, null);
			linha.moveToFirst();
			// Columns 1 and 3 of allColumns are assunto and autor.
			assertTrue(html, html.contains("<strong>" + linha.getString(1) + "</strong>"));
			assertTrue(html, html.contains(linha.getString(3)));
		}
		// Ten different numbers show that the ten random rows repeat none.
		assertEquals(10, vistas.size());
	}

	int id(String nome) {
		Context app = RuntimeEnvironment.getApplication();
		return app.getResources().getIdentifier(nome, "id", app.getPackageName());
	}

	@Test
	public void compartilharEnviaAUrlDaLinhaEMostraOIntersticial() {
		View pagina = pagina(home(), 0);
		int n = numero(html(pagina, R.id.webDoDia3));
		// The share button of the third row must send that row's own url as plain text.
		Intent envio = clicar(pagina, R.id.btnCompartilhar3);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		assertEquals("text/plain", envio.getType());
		assertEquals("https://example.com/frases/" + n, envio.getStringExtra(Intent.EXTRA_TEXT));
		// Sharing also shows the interstitial, seen here as the toast Anúncio.
		assertEquals("Anúncio", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void verAbreODetalheDaLinha() {
		View pagina = pagina(home(), 0);
		int n = numero(html(pagina, R.id.webDoDia10));
		Intent detalhe = clicar(pagina, R.id.btnVer10);
		assertEquals(DetalheActivity.class.getName(), detalhe.getComponent().getClassName());
		assertEquals(String.valueOf(n), detalhe.getStringExtra("id"));
		assertEquals("Mensagem " + n, detalhe.getStringExtra("frase"));
		// Authors cycle through 25: for n = 30 the expected author is Autor 6.
		assertEquals("Autor " + (n % 25 + 1), detalhe.getStringExtra("autor"));
		assertEquals("https://example.com/frases/" + n, detalhe.getStringExtra("url"));
		assertTrue(html(pagina, R.id.webDoDia10).contains("<strong>" + detalhe.getStringExtra("assunto") + "</strong>"));
	}

	@Test
	public void mensagensMostraCompartilhaEAbreODetalheHtml() {
		View pagina = pagina(home(), 1);
		String html = html(pagina, R.id.webDoDia7);
		int n = numero(html);
		// The < after the number keeps the preview of 7 from matching the preview of 70.
		assertTrue(html, html.contains("Prévia da mensagem " + n + "<"));
		assertEquals("https://example.com/mensagens/" + n,
				clicar(pagina, R.id.btnCompartilhar7).getStringExtra(Intent.EXTRA_TEXT));
		Intent detalhe = clicar(pagina, R.id.btnVer7);
		// Ver on the Mensagens page opens the HTML detail, which gets the preview instead of an
		// author.
		assertEquals(DetalheActivityHTML.class.getName(), detalhe.getComponent().getClassName());
		assertEquals(String.valueOf(n), detalhe.getStringExtra("id"));
		assertEquals("Prévia da mensagem " + n, detalhe.getStringExtra("preview"));
		assertEquals("https://example.com/mensagens/" + n, detalhe.getStringExtra("url"));
	}

	/** Makes the package look installed, with a launcher activity. */
	void instalar(String pacote) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName principal = new ComponentName(pacote, pacote + ".Principal");
		pm.addActivityIfNotPresent(principal);
		IntentFilter filtro = new IntentFilter(Intent.ACTION_MAIN);
		// A MAIN and LAUNCHER filter lets a launch-intent lookup for the package find this
		// activity.
		filtro.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(principal, filtro);
	}

	/** Taps the grid cell of an apps page and returns the intent that the tap started. */
	Intent tocarApp(View pagina, int posicao) {
		GridView grade = pagina.findViewById(R.id.gridView1);
		// The cell view comes from the adapter, which builds it for the given position before the
		// click is performed on it.
		grade.performItemClick(grade.getAdapter().getView(posicao, null, grade), posicao, posicao);
		return iniciada();
	}

	/** Destroys and makes again the view of a home page, keeping its fragment, and returns the new view. */
	View recriar(HomeActivity home, int posicao) {
		FragmentManager fm = home.getSupportFragmentManager();
		Fragment pagina = fm.findFragmentByTag("android:switcher:" + R.id.pager + ":" + posicao);
		fm.beginTransaction().detach(pagina).commit();
		// Each transaction runs at once, so detach destroys the view and attach makes it anew
		// before getView is read.
		fm.executePendingTransactions();
		fm.beginTransaction().attach(pagina).commit();
		fm.executePendingTransactions();
		return pagina.getView();
	}

	int apps(View pagina) {
		return ((GridView) pagina.findViewById(R.id.gridView1)).getAdapter().getCount();
	}

	@Test
	public void maisMensagensAbreOAppOuLevaALoja() {
		HomeActivity home = home();
		// Counted on a remade view, the Mais Mensagens page lists two apps.
		assertEquals(2, apps(recriar(home, 2)));
		View pagina = pagina(home, 2);
		// An app that is not installed starts nothing and asks first in a dialog; cancel closes
		// that dialog.
		assertNull(tocarApp(pagina, 1));
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertTrue(dialogo.isShowing());
		dialogo.findViewById(R.id.btnCancelaGererico).performClick();
		assertFalse(dialogo.isShowing());

		tocarApp(pagina, 0);
		// OK on that dialog leads to the store page of the app in cell 0.
		assertEquals("market://details?id=br.com.obmetix.frasesbiblicas",
				clicar(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btnOKGenerico).getDataString());

		instalar("br.com.obmetix.frasesepensamentos");
		// Once the app is installed, the same cell launches it.
		assertEquals("br.com.obmetix.frasesepensamentos", tocarApp(pagina, 1).getComponent().getPackageName());
	}

	@Test
	public void extrasAbreOPremiumSenaoOGratuitoSenaoALoja() {
		HomeActivity home = home();
		assertEquals(5, apps(recriar(home, 3)));
		View pagina = pagina(home, 3);
		// Cell 4 goes to the store while neither version is installed, launches the free one once
		// it is installed, and prefers the premium one when both are.
		assertEquals("market://details?id=com.executivefalling", tocarApp(pagina, 4).getDataString());
		instalar("com.executivefalling");
		assertEquals("com.executivefalling", tocarApp(pagina, 4).getComponent().getPackageName());
		instalar("com.executivefallingpremium");
		assertEquals("com.executivefallingpremium", tocarApp(pagina, 4).getComponent().getPackageName());
	}
}
