/*
 * Scans QR-coded cheques with the camera, claims each one on a SOAP service into the current
 * account, and keeps the claimed cheques in a list with running totals until the user confirms or
 * refuses them. A decoded code goes through scannedQRCode, which rejects it, flags it as a repeat,
 * or starts ReceiveChequeToV2Task, going through the password dialog first when the cheque has a
 * password. A successful claim adds a MutliPlatba to mGexList, which the adapter shows, and saves
 * its id in the local transactions table. ConfirmTransactions and RefuseTransactionsTask send
 * those ids back to the service and drop them from the list and the table. refreshScreen restores
 * the scan hint after a delay, clears the isReadedCode busy flag and releases entries in
 * mClaimingCheques, so every async path ends by calling it. Scanning starts only after the camera
 * permission is granted and stops in onStop.
 */
package com.renvifen.android.main.prijmout;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bobekos.bobek.scanner.BarcodeView;
import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.adapters.MultiPlatbyListAdapter;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.VectorInt64;
import com.renvifen.android.database.TransactionsDataSource;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MutliPlatba;
import com.renvifen.android.helpers.UIHelper;
import com.google.android.gms.vision.barcode.Barcode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * All network calls run in AsyncTasks whose onPostExecute updates the views and the shared list on
 * the main thread. The list, the flags and the claim set are therefore touched only from that
 * thread.
 */
public class MultiPlatbaActivity extends BaseActivity {

    /**
     * The Handler.postDelayed delay in milliseconds after a scan that ended without a fault, so
     * scanning text returns after 1.5 s.
     */
    private static final int DELAY_MS_OK = 1500;
    /**
     * The delay in milliseconds after any fault (3 s) and the fade-out duration set in onCreate.
     */
    private static final int DELAY_MS_ERROR = 3000;

    /**
     * Claimed cheques paired with their transaction ids. The same instance is given to the
     * adapter, so every change must be followed by notifyDataSetChanged, and the totals are
     * derived from it.
     */
    List<MutliPlatba> mGexList = null;
    MultiPlatbyListAdapter mAdapter = null;
    ProgressBar progressBar;
    ListView mList = null;
    TextView textViewCaschAmount;
    TextView textViewDesc;
    ImageView imageViewCancel;
    ImageView imageViewSubmit;
    ProgressBar progressBarCancel;
    ProgressBar progressBarSubmit;
    TextView textViewLoadingAmount;
    TextView textViewAmountSum;
    TextView textViewChequeAmmount;
    /**
     * Beep played once for each successfully claimed cheque and released in onDestroy.
     */
    MediaPlayer player;
    BarcodeView barcodeView;
    Animation fadeOutAnimation;
    /**
     * Subscription to the scanner's barcode stream, assigned in startScan and disposed in onStop
     * so that no codes arrive while the screen is stopped.
     */
    private Disposable disposable;
    /**
     * Busy flag that blocks cancel-one, cancel-all, confirm-all and the back icon. Both refusal
     * paths set it, and only the delayed runnable in refreshScreen or an unparseable scan clears
     * it.
     */
    private boolean isReadedCode;
    /** base64 of the cheques whose claim or password prompt is under way. */
    private final List<String> mClaimingCheques = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplatba);

        fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeOutAnimation.setDuration(DELAY_MS_ERROR);

        /*
         * change status bar colour
         */
        UIHelper.setStatusBarColor(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        player = new MediaPlayer();
        // create returns a player already prepared with the beep resource, so player.start can be
        // called later without a prepare step.
        player = MediaPlayer.create(this, R.raw.beep);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mGexList = new ArrayList<MutliPlatba>();

        textViewCaschAmount = findViewById(R.id.textViewCaschAmount);
        textViewDesc = findViewById(R.id.textViewDesc);
        textViewLoadingAmount = findViewById(R.id.textViewLoadingAmount);
        progressBar = findViewById(R.id.progressBar);

        imageViewCancel = findViewById(R.id.imageViewCancel);
        imageViewSubmit = findViewById(R.id.imageViewSubmit);
        progressBarSubmit = findViewById(R.id.progressBarSubmit);
        progressBarCancel = findViewById(R.id.progressBarCancel);
        textViewAmountSum = findViewById(R.id.textViewAmountSum);
        textViewChequeAmmount = findViewById(R.id.textViewChequeAmount);
        barcodeView = findViewById(R.id.barcodeView);

        // initialize list view
        mList = findViewById(R.id.listViewAmounts);

        // The adapter wraps mGexList itself rather than a copy, which is why the async tasks
        // mutate the list directly.
        mAdapter = new MultiPlatbyListAdapter(MultiPlatbaActivity.this, mGexList);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemID) {

            }
        });

        // Run once on the empty list so the cash, cheque and sum fields start at zero in the
        // account currency.
        recalculateAllValues();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Without the permission, scanning is deferred to onRequestPermissionsResult. The request
        // code is shared with PlatbaActivity so both screens recognise the same result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PlatbaActivity.REQUEST_PERMISSION_CAMERA);
        } else {
            startScan();
        }
    }

    private void startScan() {
        // The stream is limited to QR codes and observed on the main thread, because scannedQRCode
        // touches views and the unsynchronised list. The same code can be delivered repeatedly
        // while it stays in view.
        disposable = barcodeView
                .setBarcodeFormats(Barcode.QR_CODE)
                .setBeepSound(true)
                .setAutoFocus(true)
                .getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Barcode>() {
                    @Override
                    public void accept(Barcode barcode) throws Exception {
                        scannedQRCode(barcode.rawValue);
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Scanning starts only if the first result is a grant. A denial leaves the screen without
        // a scanner and shows no message.
        if (requestCode == PlatbaActivity.REQUEST_PERMISSION_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        }
    }

    @Override
    protected void onStop() {
        if (this.disposable != null) {
            // onStart subscribes again, and onStart runs after each onStop, so the scanner resumes
            // when the screen returns.
            this.disposable.dispose();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    /**
     * Checks run in a fixed order: parse, quick-payment rejection, repeat in the list,
     * connectivity, claim already in progress, then password or direct claim. Any exception in
     * these steps ends in the generic toast in the catch block.
     */
    private void scannedQRCode(String scannedData) {
        try {
            GexChequeCompact g = GexChequeCompact.FromFullUrl(scannedData);
            // Unparseable payloads get a different message when the text contains "renvifen", so a
            // wrong kind of app code is told apart from an unrelated code.
            if (g == null) {
                if (scannedData.contains("renvifen")) {
                    Toast.makeText(MultiPlatbaActivity.this, R.string.spatny_qr_kod_renvifen, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MultiPlatbaActivity.this, getString(R.string.spatny_qr_kod), Toast.LENGTH_LONG).show();
                }

                isReadedCode = false;
            } else if (scannedData.contains("/idq/")) {
                Toast.makeText(MultiPlatbaActivity.this, "Rýchla platba nie je podporovaná, vypnite prijímanie viacnásobných platieb.", Toast.LENGTH_LONG).show();
                return;
            } else {
                // A cheque already in mGexList is not claimed again. The user gets a vibration and
                // a blink on its row, and the hint returns after 1500 ms because the fault is
                // empty.
                if (checkIfScanned(g)) {
                    refreshScreen(g, "");
                } else {
                    // The offline check comes before the cheque is added to mClaimingCheques, so
                    // an offline scan leaves nothing to release and can simply be retried.
                    if (!DeviceHelpers.isOnline(MultiPlatbaActivity.this)) {
                        Toast.makeText(MultiPlatbaActivity.this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A cheque read again while its claim or password prompt is under way is not
                    // claimed a second time.
                    if (mClaimingCheques.contains(g.base64String)) {
                        return;
                    }
                    // The entry is removed only by the delayed runnable in refreshScreen. Every
                    // path after this line therefore has to reach refreshScreen with this cheque,
                    // or the cheque stays blocked for the life of the screen.
                    mClaimingCheques.add(g.base64String);


                    textViewLoadingAmount.setVisibility(View.VISIBLE);
                    textViewLoadingAmount.setText(CurrencyFormat.getValueWithCurrency(g.Amount, g.CurrencyCode));
                    progressBar.setVisibility(View.VISIBLE);


                    if (GexChequeCompact.hasPassword(g)) {
                        typePassword(g);
                    } else {
                        ReceiveChequeToV2Task task = new ReceiveChequeToV2Task(g, null);
                        task.execute();
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(MultiPlatbaActivity.this, "Ak chcete zaplatiť oskenujte QR kód v sekcii Platiť/Oskenovať QR kód", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Matches cheques by their base64 payload, walking the list in order so that iPos equals the
     * adapter position of the match.
     */
    private boolean checkIfScanned(GexChequeCompact g) {
        int iPos = 0;
        for (MutliPlatba m : mGexList) {
            if (m.getCheque().base64String.equals(g.base64String)) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
                blinkListRowItem(iPos);
                return true;
            }
            iPos++;
        }

        return false;
    }

    /**
     * ListView keeps child views only for the rows on screen. Subtracting the first visible
     * position maps an adapter position to a child index: row 7 with row 5 at the top is child 2.
     * Rows above or below the screen give an out-of-range index, for which getChildAt returns
     * null.
     */
    private void blinkListRowItem(int iPos) {
        // child views exist only for the visible rows
        View view = mList.getChildAt(iPos - mList.getFirstVisiblePosition());
        if (view == null) {
            return;
        }
        TextView textViewAmount = view.findViewById(R.id.textViewAmount);
        // Fades the amount text from transparent to opaque over 500 ms, starting after a 20 ms
        // offset, so the repeated row stands out.
        final Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        textViewAmount.startAnimation(animation);
    }

    /**
     * Asks for a numeric, masked password. The dialog cannot be dismissed by back or an outside
     * touch, so one of its buttons always decides what happens to the claim.
     */
    private void typePassword(final GexChequeCompact g) {

        final EditText input = new EditText(MultiPlatbaActivity.this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        AlertDialog dialog = new AlertDialog.Builder(MultiPlatbaActivity.this)
                .setTitle(getString(R.string.platba_vyzaduje_heslo))
                .setMessage(getString(R.string.heslo_2))
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // An empty field gives an empty string, not null, so the task sends "" as
                        // the password.
                        String password = input.getText().toString();
                        ReceiveChequeToV2Task task = new ReceiveChequeToV2Task(g, password);
                        task.execute();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelling goes through refreshScreen with an empty fault. After 1500 ms
                        // the cheque's claim entry is released and the same code can be scanned
                        // again.
                        refreshScreen(g, "");
                    }
                }).show();

        UIHelper.brandAlertDialog(dialog);
    }

    /**
     * Refuses one listed transaction after a yes/no prompt. If the id is not in the list, the
     * "{0}" placeholder is replaced with an empty string and the prompt still appears.
     */
    public void zrusitTransakci(final long idTransaction) {
        if (isReadedCode) {
            return;
        }

        String sAmount = "";
        for (MutliPlatba m : mGexList) {
            if (m.getIdTransaction() == idTransaction) {
                sAmount = CurrencyFormat.getValueWithCurrency(m.getCheque().Amount, m.getCheque().CurrencyCode);
                break;
            }
        }

        String text = getString(R.string.zrusit_transakci_otazka).replace("{0}", sAmount);

        AlertDialog dialog = new AlertDialog.Builder(MultiPlatbaActivity.this)
                .setTitle(getString(R.string.zrusit_transakci))
                .setMessage(text)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        List<Long> ids = new ArrayList<>();
                        ids.add(idTransaction);

                        // The busy flag is set before the task starts. It is cleared only by the
                        // refreshScreen runnable that the task's onPostExecute schedules.
                        isReadedCode = true;
                        textViewDesc.setText(getString(R.string.odstranuji_platbu_multiplatba));
                        RefuseTransactionsTask task = new RefuseTransactionsTask(ids, getString(R.string.platba_odstranena));
                        task.execute();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                }).show();

        UIHelper.brandAlertDialog(dialog);
    }

    /**
     * Refuses every listed transaction in one request. Nothing happens when a request is already
     * busy or the list is empty.
     */
    public void onZrusitAllClick(View v) {
        if (isReadedCode) {
            return;
        }

        if (mGexList.size() <= 0) {
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(MultiPlatbaActivity.this)
                .setTitle(getString(R.string.zrusit_transakce))
                .setMessage(getString(R.string.zrusit_transakce_otazka))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        List<Long> ids = new ArrayList<>();
                        for (MutliPlatba m : mGexList) {
                            ids.add(m.getIdTransaction());
                        }

                        // The cancel icon is swapped for a spinner here and swapped back in
                        // RefuseTransactionsTask.onPostExecute, whatever the outcome.
                        progressBarCancel.setVisibility(View.VISIBLE);
                        imageViewCancel.setVisibility(View.GONE);
                        isReadedCode = true;
                        textViewDesc.setText(getString(R.string.odstranit_transakce_vsechny_multiplatba));
                        RefuseTransactionsTask task = new RefuseTransactionsTask(ids, getString(R.string.platby_odstraneny));
                        task.execute();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                }).show();

        UIHelper.brandAlertDialog(dialog);
    }

    /**
     * Confirms every listed transaction at once, with no prompt. The submit icon stays replaced by
     * its spinner until ConfirmTransactions finishes.
     */
    public void onPotvrditAllClick(View v) {
        if (isReadedCode) {
            return;
        }

        if (mGexList.size() <= 0) {
            return;
        }

        textViewDesc.setText(getString(R.string.zpracovavam_potvrdit_multiplatby));
        List<Long> ids = new ArrayList<>();
        for (MutliPlatba m : mGexList) {
            ids.add(m.getIdTransaction());
        }
        progressBarSubmit.setVisibility(View.VISIBLE);
        imageViewSubmit.setVisibility(View.GONE);
        ConfirmTransactions task = new ConfirmTransactions(ids);
        task.execute();
    }

    /**
     * The back icon is ignored while a refusal is running, so leaving cannot interrupt it.
     */
    public void onIconClick(View v) {
        if (isReadedCode) {
            return;
        }

        onBackPressed();
    }

    /**
     * Records a claimed transaction id locally. deleteTransactions removes ids again once the
     * service has confirmed or refused them.
     */
    private void insertToDB(long idDataBase) {
        TransactionsDataSource dataSource = new TransactionsDataSource();
        dataSource.insertTransaction(idDataBase);
    }

    private void deleteTransactions(List<Long> ids) {
        TransactionsDataSource dataSource = new TransactionsDataSource();
        dataSource.deleteTransactions(ids);
    }

    /**
     * Claims one cheque on the service. The password is null when the cheque has none, or the text
     * typed in the password dialog.
     */
    private class ReceiveChequeToV2Task extends AsyncTask<Void, Void, Object> {

        GexChequeCompact gex;
        String password = null;
        private Exception ex;

        ReceiveChequeToV2Task(GexChequeCompact gex, String password) {
            this.gex = gex;
            this.password = password;
        }

        @Override
        protected Object doInBackground(Void... voids) {

            Object res = null;
            // The account number is read when the task runs. The claim goes to whichever account
            // is current at that moment.
            String accountnumber = MyApplication.mCurrentAccount.number;
            MainManager client = new MainManager();
            client.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

            try {

                // An exception is kept in ex and leaves res null, which onPostExecute treats as a
                // failure with no SOAP reply.
                res = client.ReceiveChequeTo_V2(gex.base64String, "accountnumber", accountnumber, null, password, false, true, getApplication());

            } catch (Exception e) {
                e.printStackTrace();
                this.ex = e;
            }

            return res;
        }

        @Override
        protected void onPostExecute(Object res) {

            String faultCode = "";

            // Three outcomes are possible. Null shows a warning carrying the exception message, if
            // any. A SoapFault shows its fault string and passes on its fault code. A SoapObject
            // adds the cheque.
            if (res == null) {
                String message = "";
                if (ex != null) {
                    message = message + ex.getMessage();
                }
                UIHelper.showWarningALertDialog(MultiPlatbaActivity.this, getString(R.string.zprava_exception_dialog) + message);

            } else {

                if (res instanceof SoapFault) {
                    SoapFault error = (SoapFault) res;
                    // The fault code, not the fault string, is what refreshScreen searches for
                    // "chequePasswordInvalid". That match reopens the password prompt after 3000
                    // ms instead of releasing the claim.
                    faultCode = error.faultcode;
                    textViewDesc.setText(error.faultstring);
                } else {

                    SoapObject resultObject = (SoapObject) res;
                    // The first property of the reply is parsed as the new transaction id. A reply
                    // with no properties adds nothing and plays no beep, yet still ends in
                    // refreshScreen like a success.
                    if (resultObject.getPropertyCount() > 0) {
                        long idDatabase = Long.valueOf(((SoapPrimitive) resultObject.getProperty(0)).getValue().toString());
                        insertToDB(idDatabase);
                        mGexList.add(new MutliPlatba(idDatabase, gex));
                        mAdapter.notifyDataSetChanged();
                        player.start();
                    }
                }
            }

            // Always runs, so the loading amount is hidden and the claim is resolved. With a null
            // result the fault is empty, and the hint returns after 1500 ms.
            refreshScreen(gex, faultCode);
            recalculateAllValues();
        }
    }

    /**
     * Refuses the given transaction ids in one SOAP call and reports the given text on success.
     */
    private class RefuseTransactionsTask extends AsyncTask<Void, Void, Object> {

        List<Long> ids;
        String text;
        private Exception ex;

        RefuseTransactionsTask(List<Long> ids, String text) {
            this.ids = ids;
            this.text = text;
        }

        @Override
        protected Object doInBackground(Void... voids) {

            Object res = null;

            MainManager client = new MainManager();
            client.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

            // The ids are copied into VectorInt64, the array type the service call takes.
            VectorInt64 vectorInt64 = new VectorInt64();
            for (Long id : ids) {
                vectorInt64.add(id);
            }

            try {

                res = client.RefuseTransactions(vectorInt64, getApplication());

            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }

            return res;
        }

        @Override
        protected void onPostExecute(Object res) {
            textViewDesc.setText("");

            String faultCode = "";

            if (res == null) {
                String message = "";
                if (ex != null) {
                    message = message + ex.getMessage();
                }
                UIHelper.showWarningALertDialog(MultiPlatbaActivity.this, getString(R.string.zprava_exception_dialog) + message);

            } else {
                if (res instanceof SoapFault) {

                    SoapFault error = (SoapFault) res;
                    // The fault string is passed as the fault, so a failed refusal waits 3000 ms
                    // before the hint and the cleared busy flag return.
                    faultCode = error.faultstring;
                    textViewDesc.setText(error.faultstring);

                } else {
                    // On success the list, the local table and the adapter are updated, and the
                    // success text shows until the delayed hint replaces it.
                    removeTransactionsFromList(ids);
                    textViewDesc.setText(text);
                    deleteTransactions(ids);
                    mAdapter.notifyDataSetChanged();
                }
            }

            progressBarCancel.setVisibility(View.GONE);
            // Restores the cancel icon even for a single-row refusal, which never hid it.
            imageViewCancel.setVisibility(View.VISIBLE);
            // No cheque is passed, so the runnable releases no claim entry and never opens a
            // password prompt. It still clears isReadedCode.
            refreshScreen(null, faultCode);
            recalculateAllValues();
        }
    }

    /**
     * Confirms the given transaction ids in one SOAP call. On success it shows a dialog that
     * closes the screen.
     */
    private class ConfirmTransactions extends AsyncTask<Void, Void, Object> {

        List<Long> ids;
        private Exception ex;

        ConfirmTransactions(List<Long> ids) {
            this.ids = ids;
        }

        @Override
        protected Object doInBackground(Void... voids) {

            Object res = null;

            MainManager client = new MainManager();
            client.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

            VectorInt64 vectorInt64 = new VectorInt64();
            for (Long singleId : ids) {
                vectorInt64.add(singleId);
            }

            try {

                res = client.ConfirmTransactions(vectorInt64, getApplication());

            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }

            return res;
        }

        @Override
        protected void onPostExecute(Object res) {
            textViewDesc.setText("");

            String faultCode = "";
            if (res == null) {
                String message = "";
                if (ex != null) {
                    message = message + ex.getMessage();
                }
                UIHelper.showWarningALertDialog(MultiPlatbaActivity.this, getString(R.string.zprava_exception_dialog) + message);
            } else {
                if (res instanceof SoapFault) {

                    SoapFault error = (SoapFault) res;
                    textViewDesc.setText(getString(R.string.hledam_qr_kod));
                    faultCode = error.faultstring;
                    // A fault keeps every row, shows the service's message in a dialog, and delays
                    // the hint by 3000 ms through the fault passed below.
                    showFaultDialog(error.faultstring);

                } else {
                    removeTransactionsFromList(ids);
                    textViewDesc.setText(getString(R.string.platby_potvrzeny));
                    // The dialog title reads textViewAmountSum before recalculateAllValues runs
                    // below. It therefore shows the total that was just confirmed: confirming
                    // cheques of 10 and 5 reports 15, although the list is now empty.
                    showInfoDialog();
                    deleteTransactions(ids);
                    mAdapter.notifyDataSetChanged();
                }
            }

            progressBarSubmit.setVisibility(View.GONE);
            imageViewSubmit.setVisibility(View.VISIBLE);
            refreshScreen(null, faultCode);
            recalculateAllValues();
        }
    }

    private void showFaultDialog(String message) {

        AlertDialog dialog = new AlertDialog.Builder(MultiPlatbaActivity.this)
                .setTitle(getString(R.string.multiplatba_prijmout_chyba_title))
                .setMessage(message)
                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

        UIHelper.brandAlertDialog(dialog);
    }

    /**
     * The only way out of this dialog is its OK button, which finishes the activity.
     */
    private void showInfoDialog() {

        AlertDialog dialog = new AlertDialog.Builder(MultiPlatbaActivity.this)
                .setTitle(getString(R.string.multiplatba_prijmout_success_message) + " " + textViewAmountSum.getText())
                .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();

        UIHelper.brandAlertDialog(dialog);
    }

    /**
     * Walks from the end so that a removal never shifts a row that has not been checked yet. With
     * ids [1, 2, 3] and [2, 3] to remove, i=2 and i=1 are removed and i=0 is kept.
     */
    private void removeTransactionsFromList(List<Long> ids) {
        for (int i = mGexList.size() - 1; i >= 0; i--) {
            if (ids.contains(mGexList.get(i).getIdTransaction())) {
                mGexList.remove(i);
            }
        }
    }


    /**
     * Hides the loading amount at once. The scan hint, the busy-flag reset and the release of the
     * cheque's claim follow after 1500 ms with no fault, or 3000 ms with one. The password prompt
     * is reopened instead only when a cheque is given and the fault mentions
     * "chequePasswordInvalid".
     */
    private void refreshScreen(final GexChequeCompact gex, final String fault) {

        textViewLoadingAmount.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        Log.i("RENVIFEN", "refreshScreen");

        Runnable runnable = new Runnable() {
            public void run() {
                try {
                    // The fault is never null from the callers shown, which pass "" or a SOAP
                    // fault field. A password retry keeps the cheque in mClaimingCheques, so scans
                    // of it are still ignored while the prompt is open.
                    if (fault.contains("chequePasswordInvalid") && gex != null) {
                        typePassword(gex);
                    } else {
                        textViewDesc.setText(getString(R.string.hledam_qr_kod));
                        isReadedCode = false;
                        if (gex != null)
                            mClaimingCheques.remove(gex.base64String);
                        Log.i("RENVIFEN", "runnable");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // The Handler binds to the calling thread's looper. Every caller runs on the main thread,
        // so the runnable also runs there and can touch views and the claim set.
        Handler handler = new Handler();
        handler.postDelayed(runnable, TextUtils.isEmpty(fault) ? DELAY_MS_OK : DELAY_MS_ERROR);
    }

    /**
     * Marks transactions as modified for the rest of the app and shows the grand total in the
     * current account's currency. The grand total equals recalculateChequeAmount, because the
     * other part stays zero.
     */
    private void recalculateAllValues() {
        MyApplication.isTransactionsModified = true;

        // recalculate total account values
        double totalTemp = 0;

        // total statement
        double totalStatementDouble = 0;

        // recalculate total cheque amounts
        totalStatementDouble = recalculateChequeAmount();

        totalTemp = totalTemp + totalStatementDouble;

        textViewAmountSum.setText(CurrencyFormat.getValueWithCurrency(totalTemp, MyApplication.mCurrentAccount.currencyID));
    }

    /**
     * Splits the listed amounts by hasBonus: bonus cheques go to the cash field and the rest to
     * the cheque field. Amounts are added as plain numbers and formatted in the account currency,
     * whatever each cheque's own currency code is. For example, a bonus cheque of 10 and a plain
     * one of 5 show cash 10 and cheque 5, and return 15.
     */
    private double recalculateChequeAmount() {
        double chequeAmount = 0;
        double cashAmount = 0;

        for (MutliPlatba mutliPlatba : mGexList) {
            if (GexChequeCompact.hasBonus(mutliPlatba.getCheque())) {
                cashAmount = cashAmount + mutliPlatba.getCheque().Amount;
            } else {
                chequeAmount = chequeAmount + mutliPlatba.getCheque().Amount;
            }
        }

        textViewCaschAmount.setText(CurrencyFormat.getValueWithCurrency(cashAmount, MyApplication.mCurrentAccount.currencyID));
        textViewChequeAmmount.setText(CurrencyFormat.getValueWithCurrency(chequeAmount, MyApplication.mCurrentAccount.currencyID));

        return chequeAmount + cashAmount;
    }
}
