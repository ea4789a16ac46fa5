package br.com.obmetix.mensagens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;

/**
 * The purchase screen: premium is the app without ads. It is bought through the store's billing;
 * only a paid answer stores current_version = 1 in "AUTHENTICATION_FILE_NAME", which every screen
 * reads to hide its ads.
 */
public class Compras_Activity extends Activity implements BillingClient.PurchasesUpdatedListener {
	BillingClient billingClient = new BillingClient(this);
	private utilitarios utils = new utilitarios();
	Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compras);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		Button btnComprar = (Button) findViewById(R.id.btnComprar);
		btnComprar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				billingClient.launchBillingFlow(Compras_Activity.this, "premium");
			}
		});
	}

	public void onPurchasesUpdated(int responseCode) {
		if (responseCode == BillingClient.OK) {
			getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE).edit()
					.putInt("current_version", 1).commit();
			utils.mensagemExibir(context, "Sucesso", "Premium ativado: o aplicativo não mostra mais anúncios.");
		} else {
			utils.mensagemExibir(context, "Informativo", "A compra não foi concluída.");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up acts like Back.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
