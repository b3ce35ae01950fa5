CREATE TABLE IF NOT EXISTS page_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128),
    company_id BIGINT,
    merchant_id BIGINT DEFAULT -1,
    src_code VARCHAR(64),
    src_name VARCHAR(128),
    platform INT,
    create_by BIGINT,
    update_by BIGINT
);

CREATE TABLE IF NOT EXISTS ad_code (
    id BIGINT PRIMARY KEY,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128),
    page_type BIGINT,
    platform INT,
    merchant_id BIGINT DEFAULT -1,
    source_size_limit INT,
    width INT,
    height INT,
    image_max_size INT,
    video_image_width INT,
    video_image_height INT,
    video_max_size INT,
    file_max_size INT,
    file_image_max_size INT,
    app_code VARCHAR(64),
    email VARCHAR(256),
    warn_time INT,
    create_by BIGINT,
    update_by BIGINT
);

CREATE TABLE IF NOT EXISTS ad_company_config (
    id BIGINT PRIMARY KEY,
    ad_code_id BIGINT NOT NULL,
    ad_code VARCHAR(64),
    company_id BIGINT NOT NULL,
    system_id BIGINT DEFAULT 1,
    is_enabled TINYINT DEFAULT 1,
    is_deleted TINYINT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS ad_code_channel (
    id BIGINT PRIMARY KEY,
    ad_code_id VARCHAR(32) NOT NULL,
    company_id BIGINT,
    merchant_id BIGINT DEFAULT -1,
    channel_code VARCHAR(64),
    channel_name VARCHAR(128),
    platform_code BIGINT,
    image_height BIGINT,
    image_width BIGINT,
    image_size BIGINT,
    source_size_limit BIGINT,
    file_image_size BIGINT,
    file_size BIGINT
);

CREATE TABLE IF NOT EXISTS ad_source (
    id BIGINT PRIMARY KEY,
    name VARCHAR(256),
    content TEXT,
    title VARCHAR(256),
    type INT,
    method INT,
    ref_type INT DEFAULT 0,
    ref_id BIGINT,
    product_code VARCHAR(256),
    link_url VARCHAR(1024),
    image_url VARCHAR(1024),
    file_image_url VARCHAR(1024),
    file_url VARCHAR(1024),
    video_url VARCHAR(1024),
    video_type INT,
    logo_url VARCHAR(1024),
    probability INT,
    assoc_id BIGINT,
    assoc_type INT,
    assoc_name VARCHAR(256),
    ad_type INT DEFAULT 0,
    label VARCHAR(256),
    labels VARCHAR(1024),
    label_rule INT,
    show_type INT,
    is_color_cascade INT,
    color_code VARCHAR(64),
    setting_id BIGINT,
    selection_jump_way INT,
    selection_way_items TEXT,
    delivery_way VARCHAR(64),
    delivery_way_items TEXT,
    company_id BIGINT,
    system_id BIGINT DEFAULT 1,
    is_enabled TINYINT DEFAULT 1,
    is_deleted TINYINT DEFAULT 0,
    create_by BIGINT,
    update_by BIGINT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ad_source_channel (
    id BIGINT PRIMARY KEY,
    ad_source_id VARCHAR(32) NOT NULL,
    company_id BIGINT,
    channel_code VARCHAR(64),
    channel_name VARCHAR(128),
    platform INT,
    type INT,
    ref_type INT,
    ref_id BIGINT,
    link_url VARCHAR(1024),
    image_url VARCHAR(1024),
    file_image_url VARCHAR(1024),
    file_url VARCHAR(1024)
);

CREATE TABLE IF NOT EXISTS ad_source_merchant_area (
    id BIGINT PRIMARY KEY,
    source_id BIGINT NOT NULL,
    company_config_id BIGINT,
    company_id BIGINT,
    merchant_id BIGINT DEFAULT -1,
    store_id BIGINT DEFAULT -1,
    area_code BIGINT DEFAULT -1,
    country_id BIGINT,
    province_id BIGINT,
    city_id BIGINT,
    area_id BIGINT,
    start_time DATETIME,
    end_time DATETIME,
    sort BIGINT,
    is_enabled TINYINT DEFAULT 1,
    is_deleted TINYINT DEFAULT 0,
    create_by BIGINT,
    update_by BIGINT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ad_preset (
    id BIGINT PRIMARY KEY,
    ad_code_id BIGINT NOT NULL,
    company_id BIGINT,
    name VARCHAR(256),
    area_code BIGINT,
    time_point DATETIME,
    end_time DATETIME,
    sort_json TEXT,
    is_deleted TINYINT DEFAULT 0,
    is_write_back TINYINT DEFAULT 0,
    create_by BIGINT,
    update_by BIGINT,
    create_time DATETIME,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS area (
    code BIGINT PRIMARY KEY,
    parent_code BIGINT,
    level INT,
    name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS merchant (
    id BIGINT PRIMARY KEY,
    company_id BIGINT,
    name VARCHAR(256),
    merchant_tree_node_id BIGINT,
    belong_scope INT
);

CREATE TABLE IF NOT EXISTS merchant_area (
    merchant_id BIGINT NOT NULL,
    area_code BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS merchant_tree_node (
    id BIGINT PRIMARY KEY,
    parent_id BIGINT,
    level INT
);

CREATE TABLE IF NOT EXISTS store (
    id BIGINT PRIMARY KEY,
    merchant_id BIGINT NOT NULL,
    company_id BIGINT,
    name VARCHAR(256)
);

CREATE TABLE IF NOT EXISTS floor (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    floor_code VARCHAR(64),
    floor_name VARCHAR(128),
    component_type INT,
    create_by BIGINT,
    create_username VARCHAR(64),
    update_by BIGINT,
    update_username VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS floor_channel (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    floor_id BIGINT NOT NULL,
    page_type BIGINT,
    platform_code INT,
    channel_code VARCHAR(64),
    component_type INT,
    sort_no INT,
    ad_code VARCHAR(64),
    ad_name VARCHAR(128),
    is_deleted INT DEFAULT 0,
    create_by BIGINT,
    create_username VARCHAR(64),
    update_by BIGINT,
    update_username VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS channel (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    company_id BIGINT,
    channel_code VARCHAR(64),
    channel_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS company_info (
    company_id BIGINT PRIMARY KEY,
    area_flag INT,
    merchant_flag INT,
    configs TEXT
);

CREATE TABLE IF NOT EXISTS platform_info (
    type INT,
    platform VARCHAR(16),
    platform_name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS page_info (
    company_id BIGINT,
    pool VARCHAR(64),
    page_key VARCHAR(128),
    value VARCHAR(1024)
);

CREATE TABLE IF NOT EXISTS advertising_label (
    company_id BIGINT,
    source INT,
    label_group_name VARCHAR(128),
    lable_name VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS config (
    config_key VARCHAR(128) NOT NULL,
    config_value VARCHAR(1024),
    type INT DEFAULT -1
);
