/*
 * Mirrors only the id and image of a guess-you-like entry inside two nested static classes; the
 * outer classes have no fields and only supply the nesting path.
 */
package com.jalvevex.hongxin.bean;

/**
 * Guess-you-like goods entry as the category pages read it.
 */
public class IndexGoodsGroupingTestBean {
    public static class DataBean {
        public static class GuessYouLikeBean {
            private int id;
            private String img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
