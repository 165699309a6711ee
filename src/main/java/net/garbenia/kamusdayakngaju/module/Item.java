package net.garbenia.kamusdayakngaju.module;

/**
 * One home tile: its position, the name of its drawable and its title.
 */
public class Item {
    private int id;
    private String gambar;
    private String judul;

    public Item(int id, String gambar, String judul) {
        this.id = id;
        this.gambar = gambar;
        this.judul = judul;
    }

    public int getId() {
        return id;
    }

    public String getGambar() {
        return gambar;
    }

    public String getJudul() {
        return judul;
    }
}
