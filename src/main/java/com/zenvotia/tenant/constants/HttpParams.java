/*
 * Request parameter key names, kept in one place so every call site sends the same snake_case
 * spelling for contract, owner, payment, contact, booking, room, service and price fields.
 */
package com.zenvotia.tenant.constants;

public interface HttpParams {


    String CONTRACT_ID = "contract_id";
    String OWNER_USER_ID = "owner_user_id";
    String PAY_METHOD = "pay_method";
    String IS_WHOLE = "is_whole";
    String NAME = "name";
    String PHONE = "phone";
    String SEX = "sex";
    String DISTRICT = "district";
    String COMMENTS = "comments";
    String CITY = "city";
    String BOOK_TIME = "book_time";
    String REQUIREMENT = "requirement";
    String ADDRESS = "address";
    String ROOM_ID = "room_id";
    String SERVICE_ID = "service_id";
    String SERVER = "server";
    String PRICE = "price";
    String HOUSE_TYPE = "house_type";

    /**
     * Paging, search and sort keys for list requests.
     */
    String PAGE_SIZE = "page_size";
    String PAGE = "page";
    String SEARCH = "search";
    String ORDER = "order";
}
