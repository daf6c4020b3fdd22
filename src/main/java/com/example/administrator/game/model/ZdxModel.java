package com.example.administrator.game.model;

/**
 * Cells of the ZDX5_6 grid, built on the client from the game data (never parsed from JSON).
 */
public class ZdxModel {

    /**
     * Fields start as null or 0 and have setters, because cells are filled by hand; nothing checks
     * that img and img_f are set.
     */
    public static class Cell {
        private String img;
        private String img_f;
        private int i;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_f() {
            return img_f;
        }

        public void setImg_f(String img_f) {
            this.img_f = img_f;
        }

        public int getI() {
            return i;
        }

        public void setI(int i) {
            this.i = i;
        }
    }
}
