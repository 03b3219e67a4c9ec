/*
 * Holds three separate lists under data: top images with a description, activities with an id and
 * title, and liked goods with id, title, image and price. Each list is read through its own
 * getter. Any of the three may be null while the others are filled, so each needs its own null
 * check. All nested classes are plain mutable holders with no behaviour.
 */
package com.jalvevex.hongxin.bean;

import java.util.List;

/**
 * Home page groups: top banners, activities and the guess-you-like goods.
 */
public class IndexGoodsGroupingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The lists are independent; an empty banner list says nothing about the activities or
         * goods.
         */
        private List<HomeImgTopBean> homeImg_top;
        private List<ActivityBean> activity;
        private List<GuessYouLikeBean> guessYouLike;

        public List<HomeImgTopBean> getHomeImg_top() {
            return homeImg_top;
        }

        public void setHomeImg_top(List<HomeImgTopBean> homeImg_top) {
            this.homeImg_top = homeImg_top;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<GuessYouLikeBean> getGuessYouLike() {
            return guessYouLike;
        }

        public void setGuessYouLike(List<GuessYouLikeBean> guessYouLike) {
            this.guessYouLike = guessYouLike;
        }

        /**
         * One banner: an image reference with a description text, neither checked here.
         */
        public static class HomeImgTopBean {
            private String img;
            private String description;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        /**
         * An activity has no image, only an int id and a title.
         */
        public static class ActivityBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Same shape as a goods cell elsewhere, with price again kept as a string; e.g. 19.90
         * stays text until a caller parses it.
         */
        public static class GuessYouLikeBean {
            private int id;
            private String title;
            private String img;
            private String price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
