package br.com.obmetix.mensagens;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * What every screen shares: the version flags that decide the ads, and the app's dialogs.
 */
public class utilitarios {
	/** The build's flag: 0 is the free, ad-supported version. */
	public static final int VERSION = 0;
	/** Read by each screen from "AUTHENTICATION_FILE_NAME"; 1 once premium is bought. */
	public int current_version;

	public Dialog dialog;
	public Button btnOKGenerico;
	public Button btnCancelaGererico;
	public CheckBox chkNoShowGenerica;

	/**
	 * Shows a dialog with a title, a message, OK, cancel and "do not show again", and leaves the
	 * dialog and its three controls in the fields, for the caller to set their listeners.
	 */
	public void showGenericDialog(Context context, String titulo, String mensagem, String cancelar, String ok) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_generico);
		((TextView) dialog.findViewById(R.id.txtTituloGenerico)).setText(titulo);
		((TextView) dialog.findViewById(R.id.txtMensagemGenerica)).setText(mensagem);
		btnOKGenerico = (Button) dialog.findViewById(R.id.btnOKGenerico);
		btnOKGenerico.setText(ok);
		btnCancelaGererico = (Button) dialog.findViewById(R.id.btnCancelaGererico);
		btnCancelaGererico.setText(cancelar);
		chkNoShowGenerica = (CheckBox) dialog.findViewById(R.id.chkNoShowGenerica);
		dialog.show();
	}

	/** Shows a plain message with an OK button. */
	public void mensagemExibir(Context context, String titulo, String mensagem) {
		new AlertDialog.Builder(context).setTitle(titulo).setMessage(mensagem)
				.setPositiveButton("OK", null).show();
	}
}
