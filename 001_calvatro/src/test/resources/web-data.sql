DELETE FROM area;
DELETE FROM page_type;
DELETE FROM ad_code;
DELETE FROM ad_company_config;
DELETE FROM ad_code_channel;
DELETE FROM ad_source;
DELETE FROM ad_source_merchant_area;
DELETE FROM ad_source_channel;
DELETE FROM ad_preset;
DELETE FROM config;
DELETE FROM floor;
DELETE FROM floor_channel;
DELETE FROM channel;
DELETE FROM company_info;
DELETE FROM advertising_label;
DELETE FROM merchant;
DELETE FROM store;
DELETE FROM page_info;
INSERT INTO area VALUES (100000, 0, 0, 'China'), (330000, 100000, 1, 'Zhejiang'), (330100, 330000, 2, 'Hangzhou'), (330106, 330100, 3, 'Xihu');
INSERT INTO page_type (id, code, name, company_id, platform) VALUES (1, 'HOME', 'Home', 1, 2);
INSERT INTO ad_code (id, code, name, page_type, platform, source_size_limit, width, height, image_max_size, video_max_size, file_max_size, file_image_max_size)
 VALUES (11, 'banner', 'Home banner', 1, 1, 5, 300, 200, 500, 10, 1000, 500);
INSERT INTO ad_company_config (id, ad_code_id, ad_code, company_id, system_id) VALUES (21, 11, 'banner', 1, 1);
INSERT INTO ad_source (id, name, type, ref_type, link_url, company_id, system_id, setting_id) VALUES
 (3000000000001, 'Running', 1, 0, 'http://shop.local/1', 1, 1, -1),
 (3000000000002, 'Upcoming', 1, 0, 'http://shop.local/2', 1, 1, -1),
 (3000000000003, 'Expired', 1, 0, 'http://shop.local/3', 1, 1, -1),
 (3000000000004, 'Merchant ad', 1, 0, 'http://shop.local/4', 1, 1, 10),
 (3000000000005, 'Running two', 1, 0, 'http://shop.local/5', 1, 1, -1);
INSERT INTO ad_source_merchant_area (id, source_id, company_config_id, company_id, merchant_id, store_id, area_code, start_time, end_time, sort) VALUES
 (41, 3000000000001, 21, 1, -1, -1, 330100, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 1),
 (42, 3000000000002, 21, 1, -1, -1, 330100, NOW() + INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 2),
 (43, 3000000000003, 21, 1, -1, -1, 330100, NOW() - INTERVAL 10 DAY, NOW() - INTERVAL 1 DAY, 3),
 (44, 3000000000004, 21, 1, 10, -1, 0, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 4),
 (45, 3000000000005, 21, 1, -1, -1, 330100, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 5);
INSERT INTO ad_source_channel (id, ad_source_id, company_id, channel_code, channel_name, platform, type, ref_type, image_url) VALUES
 (51, '3000000000001', 1, '110001', 'H5 shop', 2, 1, 0, 'http://img.local/1.jpg');
INSERT INTO ad_preset (id, ad_code_id, company_id, area_code, time_point, sort_json) VALUES
 (71, 11, 1, 330100, NOW() - INTERVAL 1 HOUR, '{"adPreset":[{"adSourceId":3000000000005,"sort":0},{"adSourceId":3000000000001,"sort":1}]}');
INSERT INTO channel (company_id, channel_code, channel_name) VALUES (1, '110001', 'H5 shop'), (1, '0000970003', 'Mini shop');
INSERT INTO company_info (company_id, area_flag, merchant_flag) VALUES (1, 1, 1);
INSERT INTO advertising_label (company_id, source, label_group_name, lable_name) VALUES
 (1, NULL, 'Season', 'spring'), (1, NULL, 'Season', 'summer'), (1, NULL, 'Crowd', 'new');
INSERT INTO merchant (id, company_id, name) VALUES (10, 1, 'Tea house'), (11, 1, 'Coffee corner'), (20, 2, 'Elsewhere');
INSERT INTO store (id, merchant_id, company_id, name) VALUES (100, 10, 1, 'Tea house West Lake'), (101, 11, 1, 'Coffee corner Station');
INSERT INTO page_info (company_id, pool, page_key, value) VALUES (1, 'cms', '110001.categorySettings.1', '200');
