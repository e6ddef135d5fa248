/*
 * Contract list answer. Each ContractListBean carries its state as a number (show_status), as text
 * (status) and as signing, plus display text. ShowStatusDictBean gives the label and colour to
 * show for that state.
 */
package com.zenvotia.tenant.bean;

import java.util.List;

/**
 * 我的合同列表
 */
public class MyContractBean {

    private List<ContractListBean> contract_list;

    public List<ContractListBean> getContract_list() {
        return contract_list;
    }

    /**
     * show_status：6 待甲方签约，7 待租客签约；status 为 "active" 时可电子签约
     */
    public static class ContractListBean {
        private String id;
        private String server;
        /**
         * Also present as show_status_dict.show_status; the two are separate fields, and nothing
         * here keeps them equal.
         */
        private int show_status;
        /**
         * Compared as text, for example "active", separately from the numeric show_status.
         */
        private String status;
        private int signing;
        private String time;
        private String address;
        private String rental;
        private ShowStatusDictBean show_status_dict;

        public String getId() {
            return id;
        }

        public String getServer() {
            return server;
        }

        public int getShow_status() {
            return show_status;
        }

        public String getStatus() {
            return status;
        }

        public int getSigning() {
            return signing;
        }

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getRental() {
            return rental;
        }

        public ShowStatusDictBean getShow_status_dict() {
            return show_status_dict;
        }

        public static class ShowStatusDictBean {
            /**
             * The colour is kept as text, in whatever format the server sends.
             */
            private String show_status_color;
            private String show_status_name;
            private int show_status;

            public String getShow_status_color() {
                return show_status_color;
            }

            public String getShow_status_name() {
                return show_status_name;
            }

            public int getShow_status() {
                return show_status;
            }
        }
    }
}
