/*
 * Shows a bundled HTML page in a WebView under a toolbar. onCreate sets up the up arrow, which is
 * mirrored when SettingsClasse.supportRTL is set, reads a font size from the first row of the font
 * table, and then loads a local asset page. The inner MyBrowser client handles each load after
 * that. It swaps a progress bar and the WebView as pages start and finish, sends host-lookup and
 * HTTP errors to a second bundled page, and decides which links stay in the WebView and which go
 * to other apps. The up button ends the activity through onOptionsItemSelected.
 */
package net.garbenia.kamusdayakngaju;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import net.garbenia.kamusdayakngaju.database.DataBaseHelper;

/**
 * Activity that owns the toolbar, the WebView and the font-size lookup; its MyBrowser client
 * reaches back into it through findViewById and startActivity.
 */
public class Pengertian extends AppCompatActivity {
    /**
     * Holds the framework action bar, which is separate from the support toolbar installed in
     * onCreate; the rest of the class works only through getSupportActionBar.
     */
    ActionBar actionBar;
    /**
     * Menu passed to onCreateOptionsMenu, kept so other code in the activity can reach it later.
     */
    Menu menu;
    /**
     * WebView that shows the asset page; MyBrowser is attached to it so every navigation goes
     * through that client.
     */
    WebView view;
    /**
     * URL of the first page loaded into the WebView.
     */
    String alamatserver;
    /**
     * Font size read as text from the font table's second column, stored unparsed so it can be
     * pasted straight into a CSS font-size value.
     */
    String ukuranfont;
    TextView teksku;
    /**
     * Drawable id that is finally used as the up indicator; it ends up equal to either trl or rtl.
     */
    int arrow;
    /**
     * Drawable id of the normal back arrow, used for left-to-right layouts.
     */
    int trl;
    /**
     * Drawable id of the mirrored back arrow, used when the layout is forced to right-to-left.
     */
    int rtl;
    /**
     * Helper that opens the app database; it is used only during onCreate and closed right after
     * the font size is read.
     */
    private DataBaseHelper mDBHelper;
    SQLiteDatabase mDatabase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run before setContentView and before the toolbar can be installed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengertian);
        // Installs the layout's toolbar as the support action bar; getSupportActionBar only
        // returns it after this call, so the following calls depend on this order.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getActionBar();
        // Shows the up affordance; a tap on it arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The title comes from the launching intent's "title" extra; if the caller passes none,
        // the title is set to null.
        setTitle(getIntent().getStringExtra("title"));

        trl = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;

        // Starts with the left-to-right arrow and switches only when RTL support is on. For
        // example, with supportRTL true the decor view is mirrored and arrow becomes rtl, so the
        // arrow still points toward the start edge.
        arrow = trl;
        if (SettingsClasse.supportRTL) {
            forceRTLIfSupported();
            arrow=rtl;
        }
        // Applied after the RTL choice so the indicator matches the direction chosen above.
        getSupportActionBar().setHomeAsUpIndicator(arrow);



        mDBHelper = new DataBaseHelper(Pengertian.this);
        // The query only reads, but it goes through the writable handle that the helper provides.
        mDatabase = mDBHelper.getWritableDatabase();
        // Reads the single settings row with id 1; the table must contain that row.
        String sql="select * from font where id=1";
        Cursor cur = mDatabase.rawQuery(sql, null);
        // If no row matches, moveToFirst returns false and the getString call below throws
        // CursorIndexOutOfBoundsException, so the row with id 1 is a precondition of opening this
        // screen.
        cur.moveToFirst();
        // Column index 1 is the second column of the row; its text is kept as given, for example
        // "18px".
        ukuranfont=cur.getString(1);
        // The cursor and helper are closed at once because the value is already copied into
        // ukuranfont and the database is not used again by this activity.
        cur.close();
        mDBHelper.close();


        view=(WebView) findViewById (R.id.webView1);
        // JavaScript is turned on so scripts inside the bundled asset pages can run.
        view.getSettings().setJavaScriptEnabled(true);
        // The client must be set before loadUrl so the first load already fires onPageStarted and
        // onPageFinished and the progress bar is handled.
        view.setWebViewClient(new MyBrowser());
        // An android_asset URL reads the page from the APK's assets folder, so this first load
        // needs no network.
        alamatserver="file:///android_asset/tambahdata.html";
        // Starts the asynchronous load; onCreate returns before the page is shown, and MyBrowser
        // reveals the WebView when the page finishes.
        view.loadUrl(alamatserver);
        // The page content below is assembled but never loaded into the WebView
        String pengertian =
                "<html >" +
                        "<head><meta name='viewport' content='width=device-width, user-scalable=no' >" +
                        "<style>hr.style-two {\n" +
                        "    border: 0;\n" +
                        "    height: 1px;\n" +
                        "    background-image: linear-gradient(to right, rgba(0, 0, 0, 0), rgba(0, 0, 0, 0.75), rgba(0, 0, 0, 0));\n" +
                        "}</style> </head>" +
                        "<body style='padding-bottom:20px; font-size:" + ukuranfont+"; background : transparent;  line-height:1.6em;'>" +
                        "<br/><center><h3>" +
                        "</h3></center>" +
                        "<hr class='style-two'> "+
                        " <b><span style=\"font-family: Trebuchet MS, sans-serif;\">A.&nbsp;&nbsp;&nbsp; PENGERTIAN</span></b><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><b><br /></b>\n" +
                        "\n" +
                        "Metode kamus\u2019 adalah suatu metode membaca Al-Qur\u2019an yang menekankan \n" +
                        "langsung pada latihan membaca. Adapun buku panduan kamus\u2019 terdiri dari 6 \n" +
                        "jilid di mulai dari tingkat yang sederhana, tahap demi tahap sampai pada\n" +
                        " tingkatan yang sempurna.<span id=\"more-34\"></span></span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Metode kamus\u2019 ini dalam prakteknya tidak membutuhkan alat yang \n" +
                        "bermacam-macam, karena ditekankan pada bacaannya (membaca huruf \n" +
                        "Al-Qur\u2019an dengan fasih). Bacaan langsung tanpa dieja. Artinya \n" +
                        "diperkenalkan nama-nama huruf hijaiyah dengan cara belajar siswa aktif \n" +
                        "(CBSA) dan lebih bersifat individual.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Metode pembelajaran ini pertama kali disusun oleh H. As\u2019ad Humam di \n" +
                        "Yogyakarta. Buku metode Iqro\u2019 ini disusun/dicetak dalam enam jilid \n" +
                        "sekali. Di mana dalam setiap jilidnya terdapat petunjuk mengajar dengan&nbsp;\n" +
                        " tujuan untuk meudahkan setiap peserta didik (santri) yang akan \n" +
                        "menggunakannya, maupun ustadz/ustadzah yang akan menerapkan metode \n" +
                        "tersebut kepada santrinya. Metode kamus; ini termasuk salah satu metode \n" +
                        "yang cukup dikenal dikalangan masyarakat, karena metode ini sudah umum \n" +
                        "digunakan ditengah-tengah masayarakat Indonesia.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span><img src='pengarang.jpg' width='99%'>\n"+
                        "<b><span style=\"font-family: Trebuchet MS, sans-serif;\">&nbsp;B.&nbsp;&nbsp;&nbsp;&nbsp; PENCETUS/ PENEMU METODE IQRO\u2019</span></b><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><b><br /></b>\n" +
                        "\n" +
                        "Metode Iqro\u2019 ini disusun oleh Ustadz As\u2019ad Human yang berdomisili di \n" +
                        "Yogyakarta. Kitab Iqro\u2019 dari ke-enam jilid tersebut di tambah satu jilid\n" +
                        " lagi yang berisi tentang doa-doa. Dalam setiap jilid terdapat petunjuk \n" +
                        "pembelajarannya dengan maksud memudahkan setiap orang yang belajar \n" +
                        "maupun yang mengajar Al-Qur\u2019an.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Bagi kebanyakan umat Islam Indonesia, nama K.H. As\u2019ad Humam sudah \n" +
                        "tidak asing lagi karena karyanya berupa metode praktis membaca Al-Qur\u2019an\n" +
                        " serta lembaga pendidikan TKA (Taman Kanak-kanak Alqur\u2019an) dan TPA \n" +
                        "(Taman Pendidikan AlQur\u2019an) telah menyebar keseluruh Indonesia, ke \n" +
                        "Malaysia dan mancanegara lainnya. Bahkan di Malaysia metode Iqro \n" +
                        "ditetapkan sebagai kurikulum wajib di sekolah.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Pria yang lahir tahun 1933 yang cacat fisik sejak remaja ini \n" +
                        "ternyata&nbsp; sebagai penemu Metode Iqro yang menghebohkan banyak kalangan. \n" +
                        "Banyak para penguji&nbsp; mencoba&nbsp; mengadakan pengujian terhadap keakuratan&nbsp; \n" +
                        "metode ini. Ternyata karena selain sererhana dengan metode kamus sangat \n" +
                        "mudah mempelajari Al-Qur\u2019an.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Menurut Meneg, K.H. As\u2019ad Humam yang hanya lulusan kelas 2 \n" +
                        "MadrasahMualimin Muhammadiyah Yogyakarta (Setinggi SMP)&nbsp; ini juga bisa \n" +
                        "disebut \u201cpahlawan\u201d, yakni pahlawan penjaga kelestarian Al-Qur\u2019an dan \n" +
                        "pahlawan yang telah membebaskan jutaan anak Indonesia dari buta \n" +
                        "Al-Qur\u2019an. Berkat hasil karyanya ini jutaan anak muslim Indonesia dengan\n" +
                        " mudah mempelajari Al-Qur\u2019an.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Sebelum K.H. As\u2019ad Humam meluncurkan metode Iqro\u2019 memang sudah ada \n" +
                        "metode membaca Al-Qur\u2019an yang dimanfaatkan oleh umat islam Indonesia \n" +
                        "antara lain dalam metode Juz Amma, methode&nbsp; Al-Banjary, methode Al-Barqy\n" +
                        " dan banyak methode lainnya.&nbsp; K.H. As\u2019ad Humam dalam menyusun karyanya \n" +
                        "ini juga berdasarkan metode yang saudah ada sebelumnya. Tetapi begitu \n" +
                        "metode Iqro&nbsp; muncul, sekitar tahun 1988 langsung mendapat sambutan \n" +
                        "hangat masyarakat. Sebab metode yang digunakan juga praktis dan membuat \n" +
                        "anak kecil bisa cepat menbaca Al-Qur\u2019an dengan fasih dan tartil, padahal\n" +
                        " sebelumnya anak-anak seusia TK umumnya belum bisa membaca Al-Qur\u2019an.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Pada awal Februari&nbsp; tahun 1996 dalam usia 63 tahun&nbsp; sang penemu \n" +
                        "metode ini&nbsp; K.H. As\u2019ad Humam&nbsp; telah dipanggil Allah SWT. Dan \n" +
                        "menghembuskan nafas terakhirnya&nbsp; di Bulan Suci Ramadhan hari Jum\u2019at(2/2)\n" +
                        " sekitar Pukul 11:30 memang, dimana sejak 14 Desember tahun l1995&nbsp; ia&nbsp; \n" +
                        "telah sakit dan pernah diopname di Rumahsakit Muhammadiyah Yogyakarta \n" +
                        "sekitar 2 bulan.&nbsp; Jenazah KH. As\u2019ad Humam dishalatkan di mesjid \n" +
                        "Baiturahman Selokraman Kota Gede Yogya tempat ia mengabdi.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Pada saat pelepasan menuju tempat peristirahatan terakhir jenazah \n" +
                        "bapak 6 anak dan kakek 10 benar-benar dikenang masyarakat luas baik \n" +
                        "masyarakat Indonesia maupun mancanegara.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span><img src='pengarang2.jpg' width='99%'>\n"+
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Hal ini terbukti pada sambutan Menteri Agama RI yang saat itu Dr. H. \n" +
                        "Tarmizi Taher&nbsp; yang dibacakan Kakanwil Daerah Istimewa Yogyakarta Muhda \n" +
                        "Hadisaputro SH pada&nbsp; saat upacara pemakaman. Ia menjelaskan dalam \n" +
                        "pidatonya bahwa&nbsp; Hasil karya K.H. As\u2019ad Humam benar-benar sudah go \n" +
                        "internasional. Lebih lanjut oleh Menag&nbsp; RI dijelaskan Metode Iqro selain\n" +
                        " sudah diterapkan di beberapa negara tetangga, semacam Malaysia, \n" +
                        "Singapura dan Brunai <span class=\"skimlinks-unlinked\">Darusalam.juga</span>\n" +
                        " sudah diterjemaahkan kedalam berbagai bahasa, bahkan dilakukan \n" +
                        "penjagaan penggunaannya oleh kalangan muslimin di Amerika Serikat.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<b><span style=\"font-family: Trebuchet MS, sans-serif;\">&nbsp;C.&nbsp;&nbsp;&nbsp; PERKEMBANGAN</span></b><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><b><br /></b>\n" +
                        "\n" +
                        "Tak mengherankan kalau metode kamus berkembang pesat. Sampai saat ini \n" +
                        "(data penulis tahun 2007) tercatat 30 ribu TKA/ TPA. Dengan santri \n" +
                        "mencapai 6 juta lebih menerapkan metode ini. Bulan Juli tahun&nbsp; 1995&nbsp; \n" +
                        "Presiden Soeharto mewisuda ribuan santri TKA/TPA. Wakil persiden juga \n" +
                        "melakukan hal yang serupa di Yogya dalam berbagai even misalnya MTQ juga\n" +
                        " acap menampilkan santri TKA yang mendemonstrasikan kemampuan mereka \n" +
                        "membaca Al-Qur\u2019an.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Metode Iqro memang sudah diakui dan dimanfaatkan banyak orang. \n" +
                        "Pemerintah sendiri juga telah menganugrahkan&nbsp; penghargaan kepada K.H. \n" +
                        "As\u2019ad Humam atas hasil karyanya ini. Tahun 1991 Mentri Agama RI (waktu H\n" +
                        " Munawir Sjadzali MA. Menjadikan TKA /TPA yang didiriakn K.H. As\u2019ad \n" +
                        "Humam di kampung Selokraman Kotagede Yogya sebagai balaii litbang LPTQ \n" +
                        "Nasional, yang berfungsi sebagai Balai Latihan dan pengembangan dan \n" +
                        "lembaga pengembangan Tilawatil Qur\u2019an.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Dari waktu kewaktu metode Iqro semakin memasyarakat. Bukan saja \n" +
                        "masyarakat sekitar yang memanfaatkannya, tetapi merembet masyarakat \n" +
                        "pelosok di DIY, berbagai daerah di luar YID, bahkan akhirnya merembet ke\n" +
                        " seluruh Indonesia. Yang mempermudah persebaran metode ini antara lain \n" +
                        "karena keihklasan K.H. As\u2019ad Humam dan para anak buahnya di sekretariat \n" +
                        "Team Tadarus AMM Kota Gede, yang merupakan markas dan cikal bakal \n" +
                        "TKA/TPA sebagai realisasi pengajaran metode Iqro terhadap masyarakat \n" +
                        "yang datang dan ingin memanfaatkan&nbsp; metode ini.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<b><span style=\"font-family: Trebuchet MS, sans-serif;\">&nbsp;D.&nbsp;&nbsp;&nbsp; KARAKTERISTIK</span></b><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><b><br /></b>\n" +
                        "\n" +
                        "Metode Iqro\u2019 terdiri dari 6 jilid dengan variasi warna cover yang \n" +
                        "memikat perhatian anak TK Al-Qur\u2019an. Selain itu, didalam masing-masing \n" +
                        "jilid dari buku panduan Iqro\u2019 ini sudah dilengkapi dengan bagaimana cara\n" +
                        " membaca dan petunjuk mengajarkan kepada santri.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Ada 10 macam sifat-sifat IQRO\u2019 yatu :</span><br />\n" +
                        "<ol>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Bacaan langsung.</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">CBSA (Cara Belajar Siswa Aktif)</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Prifat</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Modul</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Asistensi</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Praktis</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Sistematis</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Variatif</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Komunikatif</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Fleksibel.[2]</span></li>\n" +
                        "</ol>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Bentuk-bentuk pengajaran dengan metode Iqro\u2019 antara lain :</span><br />\n" +
                        "<ol>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">TK Al-Qur\u2019an</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">TP Al-Qur\u2019an</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Digunakan pada pengajian anak-anak di masjid/musholla</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Menjadi materi dalam kursus baca tulis Al-Qur\u2019an</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Menjadi program ekstra kurikuler sekolah</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Digunakan di majelis-majelis taklim</span></li>\n" +
                        "</ol>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Adapun kelemahan dan kelebihan metode Iqro\u2019 adalah:</span><br />\n" +
                        "<ol>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Kelebihan:</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Menggunakan metode CBSA, jadi bukan guru yang aktif melainkan santri yang dituntut aktif.</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Dalam penerapannya menggunakan klasikal (membaca secara bersama) \n" +
                        "privat, maupun cara eksistensi (santri yang lebih tinggi jilid-nya dapat\n" +
                        " menyimak bacaan temannya yang berjilid rendah).</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Komunikatif artinya jika santri mampu membaca dengan baik dan benar guru dapat memberikan sanjungan, perhatian dan peng-hargaan.</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Bila ada santri yang sama tingkat pelajaran-nya, boleh dengan sistem\n" +
                        " tadarrus, secara bergilir membaca sekitar dua baris sedang lainnya \n" +
                        "menyimak.</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Bukunya mudah di dapat di toko-toko.</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Kekurangan</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Bacaan-bacaan tajwid tak dikenalkan sejak dini.</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Tak ada media belajar</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">Tak dianjurkan menggunakan irama <i>murottal</i>.</span></li>\n" +
                        "</ol>\n" +
                        "<b><span style=\"font-family: Trebuchet MS, sans-serif;\">&nbsp;E.&nbsp;&nbsp;&nbsp;&nbsp; LANGKAH-LANGKAH PELAKSANAAN</span></b><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><b><br /></b>\n" +
                        "\n" +
                        "Setiap metode pembelajaran yang digunakan tentu memiliki metode \n" +
                        "tersendiri, namun secara umum metode pelaksanaan pembelajran untuk \n" +
                        "membuka pembelajran itu sama, seperti pemasangan niat, berdoa, berwudhu \n" +
                        "dan lain-lain, namun dalam kegiatan intinya yang memilki teknik-teknik \n" +
                        "atau langkah-langkah masing-masing yang berbeda setiap metode \n" +
                        "pembelajaran.</span><br />\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><br /></span>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\">Adapun proses pelaksanaan pembelajaran metode ini berlangusng melalui tahap-tahap sebagai berikut:</span><br />\n" +
                        "<ol>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">&nbsp;<i>Ath Thoriqah bil Muhaakah</i>, yaitu ustadz/ustadzah memberikan contoh bacaan yang benar dan santri menirukannya.</span></li>\n" +
                        "<li><span style=\"font-family: Trebuchet MS, sans-serif;\">&nbsp;<i>Ath Thoriqah bil Musyaafahah</i>, yaitu santri melihat \n" +
                        "gerak-gerik bibir ustadz/uztadzah dan demikian pula sebaliknya \n" +
                        "ustadz/ustadzah melihat gerak gerik mulut santri untuk mengajarkan \n" +
                        "makhorijul huruf serta menhindari kesalahan dalam pelafalan huruf, atau \n" +
                        "untuk melihat apakah santri sudah tepat dalam melafalkannya atau \n" +
                        "belumAth Thoriqoh Bil Kalaamish Shoriih, yaitu ustadz/ustadzah \n" +
                        "harusmenggunakan ucapan yang jelas dan komunikatif</span></li>\n" +
                        "</ol>\n" +
                        "<span style=\"font-family: Trebuchet MS, sans-serif;\"><i>Ath thriqah bis Sual Limaqoo Shidit Ta\u2019limi</i>, yaitu \n" +
                        "ustadz/ustadzah mengajukan pertanyaan-pertanyaan dan santri menjawab \n" +
                        "atau ustadz/ustadzah menunjuk bagian-bagian huruf tertntu dan santri \n" +
                        "membacanya</span></div>\n" +
                        "<br />\n" +
                        "           \n" +
                        " "

                ;
        // Closes the body and html elements opened at the start of the markup, so the string in
        // pengertian is a complete document.
        pengertian=pengertian+"</body>"+"</html>";


    }


    /**
     * WebView client for the activity. It toggles the loading state on each page, replaces failed
     * loads with the bundled fallback page, and routes link clicks. It is an inner class so it can
     * call findViewById and startActivity on the activity.
     */
    private class MyBrowser extends WebViewClient {


        /**
         * Called when a resource answers with an HTTP error status such as 404 or 500. This holds
         * for sub-resources too, so one failing image or script also replaces the whole page.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Loading the fallback asset starts a new navigation, so onPageStarted and
            // onPageFinished run again for it.
            view.loadUrl("file:///android_asset/tes.html");

        }


        /**
         * Runs when a load ends, including after fallback loads, and undoes what onPageStarted
         * did.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the spinner and shows the WebView. The views are looked up by id on each call
            // rather than kept in fields.
            findViewById(R.id.progressBar123).setVisibility(View.GONE);
            findViewById(R.id.webView1).setVisibility(View.VISIBLE);
        }



        /**
         * Runs at the start of each main-frame load. It hides the WebView and shows the progress
         * bar until onPageFinished swaps them back.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            findViewById(R.id.progressBar123).setVisibility(View.VISIBLE);
            // The WebView keeps loading while it is GONE; only its display is suppressed.
            findViewById(R.id.webView1).setVisibility(View.GONE);
        }



        /**
         * Returning true from this method tells the WebView not to navigate by itself. Each link
         * is therefore either reloaded here explicitly or handed off to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("google.com")) {
                view.loadUrl(url);
            } else {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);

            }
            // True for both branches, because the matching case has already called loadUrl itself.
            return true;
        }

        /**
         * This is the integer-code form of the error callback; the code is compared with the
         * ERROR_ constants inherited from WebViewClient.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Each error code is logged under the "error code" tag before the fallback decision,
            // so failures that are not redirected still leave a trace in logcat.
            Log.d("error code"," "+errorCode);
            // ERROR_HOST_LOOKUP means the host name could not be resolved,
            // as when the device is offline. Only that case switches to the fallback page. Every
            // other code is just logged.
            if(errorCode == ERROR_HOST_LOOKUP)
            {
                view.loadUrl("file:///android_asset/tes.html");
            }

        }
    }

    /**
     * Inflates no menu resource; it only keeps the menu in the field. Returning true lets the menu
     * be displayed with whatever items it holds.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        return true;
    }
//This method Select or tap th action bar

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item ids are compared in the switch below; R.id.action_search is consumed but does
        // nothing in this class.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        switch (id) {
            // The toolbar's up arrow enabled in onCreate arrives with this platform id; finishing
            // the activity returns to the screen that launched it.
            case android.R.id.home:
                finish();
                return true;

            // Returning true marks the search item as handled, so the superclass never sees it.
            case R.id.action_search:
                return true;

            // Any other id shows a long toast, and because this branch has no return it then
            // reaches the superclass call below.
            default:Toast.makeText(this,"Sorry some Error block app",Toast.LENGTH_LONG).show();
        }

        // Only ids not matched above get here, and the superclass result decides whether they
        // count as handled.
        return super.onOptionsItemSelected(item);
    }
    /**
     * The annotation lets the code use the API 17 layout-direction call, while the runtime check
     * below keeps older devices from reaching it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        // On devices below API 17 this method does nothing, so the layout stays left-to-right even
        // though onCreate has already picked the mirrored arrow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Setting the direction on the decor view mirrors the whole window, including the
            // toolbar and WebView, rather than one view.
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        }
    }


}
