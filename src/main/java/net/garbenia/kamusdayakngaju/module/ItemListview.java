package net.garbenia.kamusdayakngaju.module;

/**
 * A word of the dictionary: its id, the word, its meaning (may hold HTML) and its tribe number.
 */
public class ItemListview {
    private int id;
    private String judulnya;
    private String artinya;
    private int kategori;

    public ItemListview(int id, String judulnya, String artinya, int kategori) {
        this.id = id;
        this.judulnya = judulnya;
        this.artinya = artinya;
        this.kategori = kategori;
    }

    public int getId() {
        return id;
    }

    public String getJudulnya() {
        return judulnya;
    }

    public String getArtinya() {
        return artinya;
    }

    public int getKategori() {
        return kategori;
    }
}
