/*
 * Opens DetalheActivity from rows of the all-frases list and checks its moves between rows, the
 * favorite toggle, copying and sharing. It also checks Back and Up on the detail and on the list.
 * Position p of the list holds _id p + 1, whose text is Mensagem p + 1.
 */
package br.com.obmetix.mensagens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ActivityChooserModel;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class DetalheActivityTest extends Telas {

	/** Opens the detail of the frase at that position of the all-frases list (position 0 is _id 1). */
	DetalheActivity detalhe(int posicao) {
		ListaActivity lista = seguir(pagina(home(), 0), R.id.btnPorNome, ListaActivity.class);
		return abrir(DetalheActivity.class, tocar(lista, posicao));
	}

	String texto(View tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString();
	}

	String mensagem(DetalheActivity detalhe) {
		return texto(detalhe.getWindow().getDecorView(), R.id.txtMensagem);
	}

	void clicar(DetalheActivity detalhe, int id) {
		detalhe.findViewById(id).performClick();
	}

	@Test
	public void proximaAnteriorEAleatoriaMostramOutraLinha() {
		DetalheActivity detalhe = detalhe(0);
		assertEquals("Mensagem 1", mensagem(detalhe));
		clicar(detalhe, R.id.btnAnterior);
		// Anterior on the first row keeps that row, so moving back does not wrap to the last.
		assertEquals("Mensagem 1", mensagem(detalhe));
		clicar(detalhe, R.id.btnProxima);
		assertEquals("Mensagem 2", mensagem(detalhe));
		// Authors follow the _id: row 2 has Autor 3, as n % 25 + 1 gives for n = 2.
		assertEquals("Autor 3", texto(detalhe.getWindow().getDecorView(), R.id.txtAutor));
		clicar(detalhe, R.id.btnAnterior);
		assertEquals("Mensagem 1", mensagem(detalhe));
		clicar(detalhe, R.id.btnAleatorio);
		// A random row must show the text of its own id, which some rows carry with a suffix after
		// a comma.
		assertTrue(mensagem(detalhe).matches("Mensagem " + detalhe.id + "(, olho d'Água)?"));

		// Position 9628 is the last row, _id 9629, where Proxima stays put just as Anterior does
		// on the first.
		DetalheActivity ultima = detalhe(9628);
		assertEquals("Mensagem 9629", mensagem(ultima));
		clicar(ultima, R.id.btnProxima);
		assertEquals("Mensagem 9629", mensagem(ultima));
	}

	String dialogo() {
		AlertDialog alerta = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(alerta).getTitle() + ": " + shadowOf(alerta).getMessage();
	}

	@Test
	public void adicionaERemoveFavorito() {
		// Position 4 is _id 5; its favorite state is checked across the moves below.
		DetalheActivity detalhe = detalhe(4);
		assertEquals("Adicionar Favoritos", texto(detalhe.getWindow().getDecorView(), R.id.txtFav));
		clicar(detalhe, R.id.txtFav);
		assertEquals("Sucesso: Frase Inserida", dialogo());
		assertEquals("Remover Favoritos", texto(detalhe.getWindow().getDecorView(), R.id.txtFav));
		// The label follows the shown row: the next row is not a favorite, and moving back shows
		// the added one again.
		clicar(detalhe, R.id.btnProxima);
		assertEquals("Adicionar Favoritos", texto(detalhe.getWindow().getDecorView(), R.id.txtFav));
		clicar(detalhe, R.id.btnAnterior);
		assertEquals("Remover Favoritos", texto(detalhe.getWindow().getDecorView(), R.id.txtFav));

		// A fresh detail of the same row shows Remover, so the favorite was stored.
		detalhe = detalhe(4);
		assertEquals("Remover Favoritos", texto(detalhe.getWindow().getDecorView(), R.id.txtFav));
		clicar(detalhe, R.id.txtFav);
		assertEquals("Sucesso: Frase removida da sua lista", dialogo());
		assertEquals("Adicionar Favoritos", texto(detalhe.getWindow().getDecorView(), R.id.txtFav));
		assertEquals("Adicionar Favoritos", texto(detalhe(4).getWindow().getDecorView(), R.id.txtFav));
	}

	@Test
	public void copiaOTextoEInforma() {
		DetalheActivity detalhe = detalhe(6);
		clicar(detalhe, R.id.txtCopy);
		ClipboardManager clipboard = (ClipboardManager) detalhe.getSystemService(Context.CLIPBOARD_SERVICE);
		// Position 6 is _id 7, whose frase is what the clipboard receives.
		assertEquals("Mensagem 7", clipboard.getPrimaryClip().getItemAt(0).getText());
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertEquals("Informativo", texto(dialogo.getWindow().getDecorView(), R.id.txtTituloGenerico));
		// The copy dialog hides cancel and the do-not-show box, leaving only OK, which closes it.
		assertEquals(View.GONE, dialogo.findViewById(R.id.btnCancelaGererico).getVisibility());
		assertEquals(View.GONE, dialogo.findViewById(R.id.chkNoShowGenerica).getVisibility());
		dialogo.findViewById(R.id.btnOKGenerico).performClick();
		assertFalse(dialogo.isShowing());
	}

	String compartilhado(DetalheActivity detalhe) {
		// The share provider keeps its intent in the chooser model under the default history file,
		// so the shared text is read from there.
		return ActivityChooserModel.get(detalhe, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME)
				.getIntent().getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void compartilhaAUrlDaMensagemMostrada() {
		DetalheActivity detalhe = detalhe(0);
		// The shared url follows the row shown after each move, not only the row first opened.
		assertEquals("https://example.com/frases/1", compartilhado(detalhe));
		clicar(detalhe, R.id.btnProxima);
		assertEquals("https://example.com/frases/2", compartilhado(detalhe));
		clicar(detalhe, R.id.btnAleatorio);
		assertEquals("https://example.com/frases/" + detalhe.id, compartilhado(detalhe));
	}

	@Test
	public void voltarESubirFecham() {
		DetalheActivity detalhe = detalhe(0);
		// Back on ACTION_DOWN must be consumed, returning true, and must finish the detail.
		assertTrue(detalhe.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(detalhe.isFinishing());

		ListaActivity lista = seguir(pagina(home(), 0), R.id.btnPorNome, ListaActivity.class);
		// Up from the options menu finishes the list just as Back does.
		shadowOf(lista).clickMenuItem(android.R.id.home);
		assertTrue(lista.isFinishing());
		lista = seguir(pagina(home(), 0), R.id.btnPorNome, ListaActivity.class);
		lista.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(lista.isFinishing());
		detalhe = detalhe(0);
		shadowOf(detalhe).clickMenuItem(android.R.id.home);
		assertTrue(detalhe.isFinishing());
	}
}
