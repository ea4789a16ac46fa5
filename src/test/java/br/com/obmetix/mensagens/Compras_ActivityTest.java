/*
 * Drives the purchase screen through the app's own paths and checks that only a paid answer from
 * the billing client turns the ads off. It covers the four home pages, the list, the detail and
 * the HTML detail. Preferences are read back with the same file name and key that Compras_Activity
 * writes.
 */
package br.com.obmetix.mensagens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.AppBrainBanner;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class Compras_ActivityTest extends Telas {

	SharedPreferences preferencias(Context context) {
		return context.getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE);
	}

	/** Opens the purchase screen from the detail's banner and buys; true makes the store answer paid. */
	Compras_Activity comprar(boolean pago) {
		// Reaches the purchase screen through the first home page, the Ver button of its first
		// message and the detail's subscribe banner.
		DetalheActivity detalhe = seguir(pagina(home(), 0), R.id.btnVer1, DetalheActivity.class);
		Compras_Activity compras = seguir(detalhe.getWindow().getDecorView(), R.id.imgBannerAssina, Compras_Activity.class);
		if (pago) {
			// The answer is set before the click, because the click is what launches the billing
			// flow that answers.
			compras.billingClient.answerPaidForTest();
		}
		compras.findViewById(R.id.btnComprar).performClick();
		return compras;
	}

	/** Whether the ad of the screen has loaded (the stand-in shows "Anúncio") and shows. */
	boolean anuncio(View tela) {
		AdView ad = tela.findViewById(R.id.adView);
		return ad.getVisibility() == View.VISIBLE && "Anúncio".equals(ad.getText().toString());
	}

	@Test
	public void soUmaCompraPagaGuardaOPremium() {
		Compras_Activity compras = comprar(false);
		assertEquals("A compra não foi concluída.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// An unpaid answer writes nothing, so the key is absent rather than 0.
		assertFalse(preferencias(compras).contains("current_version"));
		// A list opened after the failed purchase still loads its ad.
		assertEquals(true, anuncio(seguir(pagina(home(), 0), R.id.btnPorNome, ListaActivity.class).getWindow().getDecorView()));

		compras = comprar(true);
		assertEquals("Sucesso", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(1, preferencias(compras).getInt("current_version", 0));
		// A new list is opened because each screen reads current_version only when it is made.
		ListaActivity lista = seguir(pagina(home(), 0), R.id.btnPorNome, ListaActivity.class);
		assertEquals(View.GONE, lista.findViewById(R.id.adView).getVisibility());
		// The premium menu item still opens the purchase screen after buying.
		shadowOf(lista).clickMenuItem(R.id.action_premium);
		assertEquals(Compras_Activity.class.getName(), iniciada().getComponent().getClassName());
	}

	@Test
	public void anunciosSoNaVersaoGratuita() {
		HomeActivity home = home();
		for (int i = 0; i < 4; i++) {
			assertEquals(true, anuncio(pagina(home, i)));
		}
		// Cleared so the toast read next comes only from opening the detail.
		ShadowToast.reset();
		DetalheActivity detalhe = seguir(pagina(home, 0), R.id.btnVer1, DetalheActivity.class);
		assertEquals("Anúncio", ShadowToast.getTextOfLatestToast());
		assertEquals(true, anuncio(detalhe.getWindow().getDecorView()));
		assertEquals(View.VISIBLE, detalhe.findViewById(R.id.imgBannerAssina).getVisibility());
		DetalheActivityHTML html = seguir(pagina(home, 1), R.id.btnVer1, DetalheActivityHTML.class);
		assertEquals(AppBrainBanner.class, ((ViewGroup) html.findViewById(R.id.adMobHtml1)).getChildAt(0).getClass());

		comprar(true);
		// home() is called again so the pages are made after the purchase and read current_version
		// 1.
		home = home();
		for (int i = 0; i < 4; i++) {
			assertEquals(View.GONE, pagina(home, i).findViewById(R.id.adView).getVisibility());
		}
		ShadowToast.reset();
		detalhe = seguir(pagina(home, 0), R.id.btnVer1, DetalheActivity.class);
		// With premium no interstitial shows, so no toast is made at all.
		assertNull(ShadowToast.getLatestToast());
		assertEquals(View.GONE, detalhe.findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, detalhe.findViewById(R.id.imgBannerAssina).getVisibility());
		html = seguir(pagina(home, 1), R.id.btnVer1, DetalheActivityHTML.class);
		// In the free version the HTML detail's first ad slot holds an AppBrainBanner; after
		// buying it holds no child.
		assertEquals(0, ((ViewGroup) html.findViewById(R.id.adMobHtml1)).getChildCount());
	}
}
