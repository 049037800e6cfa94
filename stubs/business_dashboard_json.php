<?php
// Stand-in for the family server's page: each category with the number of family rows in it.
require __DIR__ . '/family.php';
$counts = array_count_values(array_column($data['rows'], 'CAT'));
header('Content-Type: application/json');
echo json_encode(['category' => array_map(fn($category) => ['ID' => $category['ID'], 'NM' => $category['NM'],
    'COUNT' => (string) ($counts[$category['ID']] ?? 0)], $data['category'])]);
