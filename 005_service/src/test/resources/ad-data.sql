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
INSERT INTO area VALUES (100000, 0, 0, 'China'), (330000, 100000, 1, 'Zhejiang'), (330100, 330000, 2, 'Hangzhou'), (330106, 330100, 3, 'Xihu'),
 (110000, 100000, 1, '北京');
INSERT INTO page_type (id, code, name, company_id, platform) VALUES (1, 'HOME_H5', 'Home', 1, 2), (2, 'NEIRONGWENZHANG', 'Articles', 2915, 3);
INSERT INTO ad_code (id, code, name, page_type, platform, source_size_limit, email, warn_time) VALUES
 (11, 'banner', 'Home banner', 1, 1, 5, 'owner@localhost', 2880),
 (12, 'neirongwenzhang', 'Article ads', 2, 3, 5, NULL, NULL),
 (13, 'slider', 'Home slider', 1, 1, 5, 'a-owner@localhost', 5000);
INSERT INTO ad_company_config (id, ad_code_id, ad_code, company_id, system_id) VALUES (21, 11, 'banner', 1, 1), (22, 12, 'neirongwenzhang', 2915, 1), (23, 13, 'slider', 1, 1);
INSERT INTO ad_code_channel (id, ad_code_id, company_id, merchant_id, channel_code, channel_name, platform_code, source_size_limit) VALUES
 (61, '11', 1, -1, '110001', 'H5 shop', 2, 5);
INSERT INTO ad_source (id, name, type, ref_type, product_code, link_url, company_id, system_id, ad_type, method,
                       selection_jump_way, selection_way_items, delivery_way, delivery_way_items) VALUES
 (31, 'Spring banner', 1, 0, NULL, 'http://shop.local/spring', 1, 1, 0, 1, NULL, NULL, NULL, NULL),
 (32, 'Tea promo', 1, 2, '1001', NULL, 1, 1, 0, 1, NULL, NULL, NULL, NULL),
 (33, 'Tea search', 1, 3, 'tea', NULL, 1, 1, 0, 1, NULL, NULL, NULL, NULL),
 (34, 'Nationwide', 1, 0, NULL, 'http://shop.local/all', 1, 1, 0, 1, NULL, NULL, NULL, NULL),
 (35, 'Asthma doctor', 1, 91, NULL, NULL, 2915, 1, 0, 3, 1, '[{"id":7001}]', '1',
  '{"action":"must","children":[{"key":"content_disease","select":"in","names":["asthma"]}]}'),
 (36, 'Hypertension doctor', 1, 91, NULL, NULL, 2915, 1, 0, 3, 1, '[{"id":7002}]', '1',
  '{"action":"must","children":[{"key":"content_disease","select":"in","names":["hypertension"]}]}'),
 (37, 'Xihu deal', 1, 0, NULL, 'http://shop.local/xihu', 1, 1, 0, 1, NULL, NULL, NULL, NULL),
 (38, 'Slider deal', 1, 0, NULL, 'http://shop.local/slider', 1, 1, 0, 1, NULL, NULL, NULL, NULL);
INSERT INTO ad_source_merchant_area (id, source_id, company_config_id, company_id, merchant_id, store_id, area_code, start_time, end_time, sort) VALUES
 (41, 31, 21, 1, -1, -1, 330100, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 3),
 (42, 32, 21, 1, -1, -1, 330100, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 20 HOUR + INTERVAL 30 MINUTE, 1),
 (43, 33, 21, 1, -1, -1, 330100, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 2),
 (44, 34, 21, 1, -1, -1, -1, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 0),
 (45, 35, 22, 2915, -1, -1, -1, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 1),
 (46, 36, 22, 2915, -1, -1, -1, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 2),
 (47, 37, 21, 1, -1, -1, 330106, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 10 DAY, 4),
 (48, 38, 23, 1, -1, -1, 330100, NOW() - INTERVAL 1 DAY, NOW() + INTERVAL 3 DAY + INTERVAL 1 HOUR, 1);
INSERT INTO ad_source_channel (id, ad_source_id, company_id, channel_code, platform, type, ref_type, link_url) VALUES
 (51, '31', 1, '110001', 2, 1, 0, 'http://shop.local/spring-h5'),
 (52, '32', 1, '110001', 2, 1, 2, NULL),
 (53, '33', 1, '110001', 2, 1, 3, NULL),
 (54, '34', 1, '110001', 2, 1, 0, 'http://shop.local/all-h5'),
 (55, '35', 2915, '110001', 3, 1, 91, NULL),
 (56, '36', 2915, '110001', 3, 1, 91, NULL),
 (57, '37', 1, '110001', 2, 1, 0, 'http://shop.local/xihu-h5');
UPDATE ad_source SET labels = 'b', label_rule = 1 WHERE id = 31;
