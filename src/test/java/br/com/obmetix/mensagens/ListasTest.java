/*
 * Drives the list screens reached from home's first two pages, Frases and Mensagens: the full
 * list, the category list and the favourites. Counts check the bundled data, and each filter is
 * typed into the search box and read back at once. Favourites tests first mark rows through the
 * detail screen on the same home, then open the favourites list.
 */
package br.com.obmetix.mensagens;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import org.junit.Test;

public class ListasTest extends Telas {

	/**
	 * Assumes the adapter hands out a Cursor per row; the column is found by name on that cursor.
	 */
	String coluna(ListaActivity tela, int posicao, String nome) {
		Cursor linha = (Cursor) tela.getListView().getAdapter().getItem(posicao);
		return linha.getString(linha.getColumnIndex(nome));
	}

	@Test
	public void todasAsFrasesFiltraEAbreODetalhe() {
		ListaActivity lista = seguir(pagina(home(), 0), R.id.btnPorNome, ListaActivity.class);
		// 9629 is the unfiltered count; returning to it after clearing the filter shows the filter
		// fully undone.
		assertEquals(9629, linhas(lista));
		digitar(lista, "Mensagem 962");
		assertEquals(11, linhas(lista));
		digitar(lista, "Gratidão");
		assertEquals(1204, linhas(lista));
		// The apostrophe must be matched as text, giving 9 rows.
		digitar(lista, "d'Água");
		assertEquals(9, linhas(lista));
		assertEquals("Mensagem 3000, olho d'Água", tocar(lista, 2).getStringExtra("frase"));
		digitar(lista, "nenhuma frase diz isto");
		assertEquals(0, linhas(lista));
		digitar(lista, "");
		assertEquals(9629, linhas(lista));
		// Unfiltered, position 41 holds id 42: rows are zero-based and ids start at 1.
		Intent detalhe = tocar(lista, 41);
		assertEquals(DetalheActivity.class.getName(), detalhe.getComponent().getClassName());
		assertEquals("42", detalhe.getStringExtra("id"));
		assertEquals("Mensagem 42", detalhe.getStringExtra("frase"));
		assertEquals("Aniversário", detalhe.getStringExtra("assunto"));
		assertEquals("Autor 18", detalhe.getStringExtra("autor"));
		assertEquals("https://example.com/frases/42", detalhe.getStringExtra("url"));
	}

	@Test
	public void categoriaDeFrasesListaSoAsSuas() {
		ListaCategsFrasesActivity categorias = seguir(pagina(home(), 0), R.id.btnCategorias,
				ListaCategsFrasesActivity.class);
		assertEquals(8, linhas(categorias));
		// The unaccented "Motivacao" still finds the one category "Motivação".
		digitar(categorias, "Motivacao");
		assertEquals(1, linhas(categorias));
		Intent intent = tocar(categorias, 0);
		assertEquals("assunto='Motivação'", intent.getStringExtra("criterio"));
		ListaActivity lista = abrir(ListaActivity.class, intent);
		assertEquals(1203, linhas(lista));
		// Every row is checked, not just the first.
		for (int i = 0; i < linhas(lista); i++) {
			assertEquals("Motivação", coluna(lista, i, "assunto"));
		}
	}

	@Test
	public void favoritosDeFrasesListaFiltraEAbre() {
		HomeActivity home = home();
		ListaActivity todas = seguir(pagina(home, 0), R.id.btnPorNome, ListaActivity.class);
		// Positions 9 and 19 are ids 10 and 20, so the filter "Mensagem 2" keeps only id 20, since
		// "Mensagem 10" lacks it.
		for (int posicao : new int[] { 9, 19 }) {
			abrir(DetalheActivity.class, tocar(todas, posicao)).findViewById(R.id.txtFav).performClick();
		}
		ListaActivityFavoritos favoritos = seguir(pagina(home, 0), R.id.btnFavoritos, ListaActivityFavoritos.class);
		assertEquals(2, linhas(favoritos));
		digitar(favoritos, "Mensagem 2");
		assertEquals(1, linhas(favoritos));
		Intent detalhe = tocar(favoritos, 0);
		assertEquals(DetalheActivity.class.getName(), detalhe.getComponent().getClassName());
		assertEquals("20", detalhe.getStringExtra("id"));
		assertEquals("Mensagem 20", detalhe.getStringExtra("frase"));
	}

	@Test
	public void todasAsMensagensFiltraComAspasEAbreODetalheHtml() {
		ListaActivityMSG lista = seguir(pagina(home(), 1), R.id.btnPorNome, ListaActivityMSG.class);
		assertEquals(100, linhas(lista));
		digitar(lista, "gota d'água");
		assertEquals(10, linhas(lista));
		digitar(lista, "Prévia da mensagem 5");
		// "mensagem 5" matches 5 and 50 to 59, eleven of the hundred, with id 5 first.
		assertEquals(11, linhas(lista));
		Intent detalhe = tocar(lista, 0);
		assertEquals(DetalheActivityHTML.class.getName(), detalhe.getComponent().getClassName());
		assertEquals("5", detalhe.getStringExtra("id"));
		assertEquals("Prévia da mensagem 5", detalhe.getStringExtra("preview"));
		assertEquals("https://example.com/mensagens/5", detalhe.getStringExtra("url"));
	}

	@Test
	public void categoriaDeMensagensListaSoAsSuas() {
		ListaCategsFrasesActivityMSG categorias = seguir(pagina(home(), 1), R.id.btnCategorias,
				ListaCategsFrasesActivityMSG.class);
		assertEquals(6, linhas(categorias));
		digitar(categorias, "Natal");
		// Row 0 of the filtered list is tapped without checking its count.
		ListaActivityMSG lista = abrir(ListaActivityMSG.class, tocar(categorias, 0));
		assertEquals(16, linhas(lista));
	}

	@Test
	public void favoritosDeMensagensListaFiltraEAbre() {
		HomeActivity home = home();
		View mensagens = pagina(home, 1);
		// Rows 3 and 8 are ids 4 and 9, so "mensagem 9" leaves only id 9; a fresh list opens for
		// each.
		for (int linha : new int[] { 3, 8 }) {
			ListaActivityMSG todas = seguir(mensagens, R.id.btnPorNome, ListaActivityMSG.class);
			abrir(DetalheActivityHTML.class, tocar(todas, linha)).findViewById(R.id.txtFav).performClick();
		}
		ListaActivityFavoritosMSG favoritos = seguir(mensagens, R.id.btnFavoritos, ListaActivityFavoritosMSG.class);
		assertEquals(2, linhas(favoritos));
		digitar(favoritos, "mensagem 9");
		assertEquals(1, linhas(favoritos));
		Intent detalhe = tocar(favoritos, 0);
		assertEquals(DetalheActivityHTML.class.getName(), detalhe.getComponent().getClassName());
		assertEquals("9", detalhe.getStringExtra("id"));
		assertEquals("Prévia da mensagem 9", detalhe.getStringExtra("preview"));
		assertEquals("https://example.com/mensagens/9", detalhe.getStringExtra("url"));
	}
}
