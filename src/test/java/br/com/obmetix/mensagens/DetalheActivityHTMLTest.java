/*
 * Checks the HTML detail opened from the Mensagens home page: the page it renders from the stored
 * body, and a favorite toggle whose state outlives the screen.
 */
package br.com.obmetix.mensagens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DetalheActivityHTMLTest extends Telas {

	/** Opens the HTML detail from the Ver button of the Mensagens page's first message. */
	DetalheActivityHTML detalhe() {
		return seguir(pagina(home(), 1), R.id.btnVer1, DetalheActivityHTML.class);
	}

	@Test
	public void mostraOCorpoHtmlGuardado() {
		DetalheActivityHTML detalhe = detalhe();
		String pagina = html(detalhe.getWindow().getDecorView(), R.id.webHtml);
		assertTrue(pagina, pagina.contains("<strong>" + detalhe.assunto + "</strong>"));
		assertTrue(pagina, pagina.contains("<strong>" + detalhe.frase + "</strong>"));
		// The page ends with the body text of the shown id, so the body comes from the row with
		// the same _id as the message.
		assertTrue(pagina, pagina.endsWith("<p>Texto completo da mensagem " + detalhe.id + ".</p></div></body></html>"));
	}

	String favorito(DetalheActivityHTML detalhe) {
		return ((TextView) detalhe.findViewById(R.id.txtFav)).getText().toString();
	}

	String mensagem() {
		AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(alerta).getMessage().toString();
	}

	@Test
	public void adicionaERemoveFavorito() {
		// One home is kept for every opening, so btnVer2 leads to the same randomly drawn message
		// each time.
		HomeActivity home = home();
		DetalheActivityHTML detalhe = seguir(pagina(home, 1), R.id.btnVer2, DetalheActivityHTML.class);
		assertEquals("Adicionar Favoritos", favorito(detalhe));
		detalhe.findViewById(R.id.txtFav).performClick();
		assertEquals("Mensagem Inserida", mensagem());
		assertEquals("Remover Favoritos", favorito(detalhe));

		// A fresh detail of the same message shows Remover, so the favorite was stored and not
		// only the label changed.
		detalhe = seguir(pagina(home, 1), R.id.btnVer2, DetalheActivityHTML.class);
		assertEquals("Remover Favoritos", favorito(detalhe));
		detalhe.findViewById(R.id.txtFav).performClick();
		assertEquals("Mensagem removida da sua lista", mensagem());
		assertEquals("Adicionar Favoritos", favorito(detalhe));
		// The last opening confirms that the removal was stored too.
		assertEquals("Adicionar Favoritos", favorito(seguir(pagina(home, 1), R.id.btnVer2, DetalheActivityHTML.class)));
	}
}
